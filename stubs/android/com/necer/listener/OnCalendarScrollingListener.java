// Stand-in for NCalendar's OnCalendarScrollingListener: told the height change (px) while the calendar folds or opens.
package com.necer.listener;

public interface OnCalendarScrollingListener {
    void onCalendarScrolling(int dy);
}

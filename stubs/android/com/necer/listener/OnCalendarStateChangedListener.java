// Stand-in for NCalendar's OnCalendarStateChangedListener: told when the calendar has folded or opened.
package com.necer.listener;

import com.necer.enumeration.CalendarState;

public interface OnCalendarStateChangedListener {
    void onCalendarStateChange(CalendarState calendarState);
}

// Stand-in for NCalendar's com.necer.enumeration.CalendarState: the folded (week) or open (month) calendar.
package com.necer.enumeration;

public enum CalendarState {
    WEEK,
    MONTH
}

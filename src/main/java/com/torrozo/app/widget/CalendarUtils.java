package com.torrozo.app.widget;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Month arithmetic of the calendar views (months are 0-based, as in Calendar).
 */
public final class CalendarUtils {

    private CalendarUtils() {
    }

    public static int getDaysInMonth(int month, int year) {
        return new GregorianCalendar(year, month, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}

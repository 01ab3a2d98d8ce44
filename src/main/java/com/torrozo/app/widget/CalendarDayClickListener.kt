/*
 * Forwards a day click to one of HskpCalendarPop's month-change handlers, passing along the shared
 * day range holder, day, popup, page and calendar it was built with. The constructor that was
 * called decides which handler runs.
 */
package com.torrozo.app.widget

import android.view.View
import java.util.Calendar
import kotlin.jvm.internal.Ref

class CalendarDayClickListener private constructor(
    val mode:Int,
    val dayRange: Ref.IntRef,
    val day:Int,
    val calendarPop:HskpCalendarPop,
    val calendarPage:Int,
    val calendar: Calendar
): View.OnClickListener {
    /**
     * Use this argument order (calendarPop before day, calendar before calendarPage) to select
     * mode 1, the previous-month handler.
     */
    constructor(
        dayRange: Ref.IntRef,
        calendarPop:HskpCalendarPop,
        day:Int,
        calendar: Calendar,
        calendarPage:Int,
    ):this(1,dayRange,day,calendarPop,calendarPage,calendar)
    /**
     * Use this argument order (day before calendarPop, calendarPage before calendar) to select
     * mode 0, the next-month handler.
     */
    constructor(
        dayRange: Ref.IntRef,
        day:Int,
        calendarPop:HskpCalendarPop,
        calendarPage:Int,
        calendar: Calendar,
    ):this(0,dayRange,day,calendarPop,calendarPage,calendar)
    override fun onClick(view: View?) {
        // The primary constructor is private, so mode can only be 0 or 1.
        when(mode){
            0->HskpCalendarPop.onNextMonthClick(dayRange,day,calendarPop,calendarPage,calendar,view)
            1->HskpCalendarPop.onPrevMonthClick(dayRange,day,calendarPop,calendarPage,calendar,view)
        }
    }
}

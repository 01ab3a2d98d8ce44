/*
 * Carries the calendar's selected days plus an optional promo code and an optional from string as
 * one event.
 */
package app.event

import com.torrozo.app.widget.CalendarRerent.SimpleMonthAdapter

data class SelectDateRangeEvent(
    val selectedDays: SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay>,
    val promoCode: String?,
    val from: String?
)

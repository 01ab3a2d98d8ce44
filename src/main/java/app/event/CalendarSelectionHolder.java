/*
 * Mutable holder for one SelectedDays value from the CalendarExtension month adapter.
 */
package app.event;

import com.torrozo.app.widget.CalendarExtension.SimpleMonthAdapter;

public final class CalendarSelectionHolder {
    public SimpleMonthAdapter.SelectedDays selectedDays;
}

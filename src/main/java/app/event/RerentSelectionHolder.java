/*
 * Mutable holder for one SelectedDays value from the CalendarRerent month adapter.
 */
package app.event;

import com.torrozo.app.widget.CalendarRerent.SimpleMonthAdapter;

public final class RerentSelectionHolder {
    public SimpleMonthAdapter.SelectedDays selectedDays;
}

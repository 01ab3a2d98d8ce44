package com.torrozo.app.widget.CalendarRerentPreview;

/**
 * Receives day and range selections of the rerent preview calendar and supplies its date limits.
 */
public interface DatePickerController {

    void onDayOfMonthSelected(int year, int month, int day);

    void onDateRangeSelected(SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays);

    int getMaxYear();

    int getMinYear();

    int getMinDay();

    int getMaxDay();

    int getMinMonth();

    int getMaxMonth();

    boolean firstCanChange();

}

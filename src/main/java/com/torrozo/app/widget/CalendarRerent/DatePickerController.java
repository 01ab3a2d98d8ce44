/*
 * Contract a date picker uses to report single-day and range selections and to read its year,
 * month and day bounds and a change flag.
 */
package com.torrozo.app.widget.CalendarRerent;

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

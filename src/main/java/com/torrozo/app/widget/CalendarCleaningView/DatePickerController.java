package com.torrozo.app.widget.CalendarCleaningView;

/**
 * Receives day and range selection callbacks and supplies the date bounds; DayPickerView passes it
 * into SimpleMonthAdapter.
 */
public interface DatePickerController {
    void onDayOfMonthSelected(int year, int month, int day);

    void onDateRangeSelected(SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays);

    int getMinYear();

    int getMaxYear();

    int getMinDay();

    int getMaxDay();

    int getMinMonth();

    int getMaxMonth();

    boolean firstCanChange();
}

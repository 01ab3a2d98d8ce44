package com.torrozo.app.widget.CalendarListView;

/**
 * Receives day and range selections of the month-list calendar and supplies its first month and
 * last day; passed to SimpleMonthAdapter through DayPickerView.
 */
public interface DatePickerController {

    void onDayOfMonthSelected(int year, int month, int day);

    void onDateRangeSelected(SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays);

    int getMaxYear();

    int getMinYear();

    int getMaxMonth();

    int getMinMonth();

    int getMaxDay();

    boolean firstCanChange();
}

package com.torrozo.app.activity.adapter;

import com.torrozo.app.widget.CalendarRerentPreview.DatePickerController;
import com.torrozo.app.widget.CalendarRerentPreview.SimpleMonthAdapter;

/**
 * Supplies fixed calendar bounds to the rerent preview calendar of the rerent list card. The
 * preview only shows the marked days, so selections change nothing here.
 */
public final class RerentPreviewDateController implements DatePickerController {
    public final int minYear;
    public final int maxYear;
    public final int maxMonth;
    public final int maxDay;
    public final int minMonth;
    public final int minDay;

    /**
     * Parameter order is minYear, maxYear, maxMonth, maxDay, minMonth, minDay, as the card passes
     * them.
     */
    public RerentPreviewDateController(int minYear, int maxYear, int maxMonth, int maxDay, int minMonth, int minDay) {
        this.minYear = minYear;
        this.maxYear = maxYear;
        this.maxMonth = maxMonth;
        this.maxDay = maxDay;
        this.minMonth = minMonth;
        this.minDay = minDay;
    }

    @Override
    public void onDayOfMonthSelected(int year, int month, int day) {
    }

    @Override
    public void onDateRangeSelected(SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays) {
    }

    @Override
    public int getMaxYear() {
        return maxYear;
    }

    @Override
    public int getMinYear() {
        return minYear;
    }

    @Override
    public int getMinDay() {
        return minDay;
    }

    @Override
    public int getMaxDay() {
        return maxDay;
    }

    @Override
    public int getMinMonth() {
        return minMonth;
    }

    @Override
    public int getMaxMonth() {
        return maxMonth;
    }

    @Override
    public boolean firstCanChange() {
        return true;
    }
}

// Stand-in for XPopupExt's TimePickerPopup (library not served by the registry): year, month and day
// wheels; confirm reports the chosen date (at midnight) to the TimePickerListener.
package com.lxj.xpopupext.popup;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.lxj.xpopupext.listener.TimePickerListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerPopup extends PickerPopup {
    private Calendar date = Calendar.getInstance();
    private int startYear = Calendar.getInstance().get(Calendar.YEAR) - 100;
    private int endYear = Calendar.getInstance().get(Calendar.YEAR) + 10;
    private TimePickerListener timePickerListener;
    private PickerWheel year;
    private PickerWheel month;
    private PickerWheel day;

    public TimePickerPopup(Context context) {
        super(context);
    }

    public TimePickerPopup setDefaultDate(Calendar date) {
        if (date != null) this.date = (Calendar) date.clone();
        return this;
    }

    public TimePickerPopup setYearRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = Math.max(startYear, endYear);
        return this;
    }

    public TimePickerPopup setTimePickerListener(TimePickerListener listener) {
        this.timePickerListener = listener;
        return this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        year = addWheel();
        month = addWheel();
        day = addWheel();
        year.setItems(numbers(startYear, endYear));
        month.setItems(numbers(1, 12));
        int y = Math.max(startYear, Math.min(endYear, date.get(Calendar.YEAR)));
        year.setCurrentItem(y - startYear);
        month.setCurrentItem(date.get(Calendar.MONTH));
        fillDays();
        day.setCurrentItem(Math.min(date.get(Calendar.DAY_OF_MONTH) - 1, day.getMaxValue()));
        NumberPicker.OnValueChangeListener refill = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillDays();
            }
        };
        year.setOnValueChangedListener(refill);
        month.setOnValueChangedListener(refill);
    }

    private void fillDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(startYear + year.getCurrentItem(), month.getCurrentItem(), 1);
        day.setItems(numbers(1, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    private static List<String> numbers(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) list.add(String.valueOf(i));
        return list;
    }

    @Override
    protected void onConfirm(View confirmButton) {
        if (timePickerListener == null) return;
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(startYear + year.getCurrentItem(), month.getCurrentItem(), day.getCurrentItem() + 1);
        timePickerListener.onTimeConfirm(c.getTime(), confirmButton);
    }
}

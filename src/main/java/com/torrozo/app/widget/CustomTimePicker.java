/*
 * Makes a TimePicker whose minute spinner steps in quarter hours. setMinutePicker finds the
 * platform's internal minute NumberPicker and replaces its range with indices 0 to 3, labelled 00,
 * 15, 30 and 45. getMinute turns the selected index back into minutes by multiplying by 15. Until
 * that picker has been found, getMinute falls back to the normal value.
 */
package com.torrozo.app.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import java.text.DecimalFormat;

public class CustomTimePicker extends TimePicker {

    private static final int INTERVAL = 15;
    private static final DecimalFormat FORMATTER = new DecimalFormat("00");
    private NumberPicker minutePicker;

    @Override
    public int getMinute() {
        if (minutePicker != null)
            return minutePicker.getValue() * INTERVAL;
        else
            return super.getMinute();
    }

    public void setMinutePicker(int time) {
        // The start time is matched against the labels as a two-digit string. For 30 the text is
        // "30", which is label index 2. A value such as 20 matches nothing, so offset stays 0 and
        // shows 00.
        String format = FORMATTER.format(time);
        int step = INTERVAL;
        String[] displayedValues = new String[60 / step];
        int offset = 0;
        for (int i = 0; i < displayedValues.length; i++) {
            displayedValues[i] = FORMATTER.format(i * step);
            if (format.equals(displayedValues[i])) {
                offset = i;
            }
        }

        // Looks up the internal "minute" id from the android package. If that view is missing or
        // is not a NumberPicker, the picker is left unchanged and minutePicker stays null.
        int id = Resources.getSystem().getIdentifier("minute", "id", "android");
        View minute = findViewById(id);
        if (minute != null && minute instanceof NumberPicker) {
            minutePicker = (NumberPicker) minute;
            minutePicker.setMinValue(0);
            minutePicker.setMaxValue(displayedValues.length - 1);
            minutePicker.setDisplayedValues(displayedValues);
            minutePicker.setValue(offset);
        }
    }

    public CustomTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

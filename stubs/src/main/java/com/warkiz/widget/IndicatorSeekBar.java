// Stand-in for IndicatorSeekBar (com.warkiz.widget; library not served by the registry): a SeekBar that reports its progress through the app's SeekChangeListener.
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import seek.SeekChangeListener;
import seek.SeekState;

public class IndicatorSeekBar extends SeekBar {

    private SeekChangeListener seekChangeListener;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            // isb_max and isb_progress, read by name (app namespace).
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("isb_max".equals(name)) {
                    // Only isb_max and isb_progress are read, and both are rounded to whole
                    // numbers; the library reads many more isb_ attributes and keeps a float
                    // progress.
                    setMax(number(attrs.getAttributeValue(i), getMax()));
                } else if ("isb_progress".equals(name)) {
                    super.setProgress(number(attrs.getAttributeValue(i), getProgress()));
                }
            }
        }
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (seekChangeListener != null) {
                    seekChangeListener.onSeeking(new SeekState(IndicatorSeekBar.this, progress, fromUser));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (seekChangeListener != null) {
                    seekChangeListener.onStartTrackingTouch(IndicatorSeekBar.this);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekChangeListener != null) {
                    seekChangeListener.onStopTrackingTouch(IndicatorSeekBar.this);
                }
            }
        });
    }

    private static int number(String value, int fallback) {
        try {
            return Math.round(Float.parseFloat(value));
        } catch (NumberFormatException | NullPointerException e) {
            return fallback;
        }
    }

    public void setOnSeekChangeListener(SeekChangeListener listener) {
        seekChangeListener = listener;
    }

    public void setProgress(float progress) {
        // The progress is rounded to a whole step, where the library keeps a float progress.
        super.setProgress(Math.round(progress));
    }
}

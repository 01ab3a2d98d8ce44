/*
 * Animates a trailing ellipsis after a given text, cycling one, two and three dots every 500 ms on
 * the main thread until stopLoading removes the self-reposting runnable.
 */
package com.torrozo.app.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class LoadingTextView extends AppCompatTextView {
    private static final int DIFF = 500;
    private String[] array;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int index = 0;

    public LoadingTextView(Context context) {
        super(context);
    }

    public LoadingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    Runnable runnable = new Runnable() {
                public void run() {
                    // Wraps index before use, so frames go 0, 1, 2, 0 and so on; index is never
                    // reset, so a restart resumes mid-cycle.
                    if (index == 3) {
                        index = 0;
                    }
                    LoadingTextView.this.setText(array[index]);
                    index++;
                    handler.postDelayed(this, DIFF);
                }
            };

    public void startLoading(String text) {
        // Empty or null text returns early and leaves any running animation going.
        if (TextUtils.isEmpty(text)) {
            return;
        }

        array = new String[3];
        array[0] = text + ".";
        array[1] = text + "..";
        array[2] = text + "...";
        // Removing first keeps repeated starts from stacking two loops; the first frame shows only
        // after a 500 ms delay.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, DIFF);
    }

    public void stopLoading() {
        handler.removeCallbacks(runnable);
    }
}

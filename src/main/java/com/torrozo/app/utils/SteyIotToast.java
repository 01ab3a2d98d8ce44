/*
 * Keeps a styled toast on screen by reshowing it through Toaster every 3.5 seconds on the main
 * thread until hide() runs, either called directly or from the countdown that show() starts. The
 * canceled flag gates the loop, and repeatToken tags the posted repeats so that hide() removes
 * only this instance's callbacks.
 */
package com.torrozo.app.utils;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;

import com.hjq.toast.Toaster;
import com.torrozo.app.R;
import com.torrozo.app.widget.CurtainToastStyle;

public class SteyIotToast {

    /**
     * Bound to the main looper, so repeats and the delayed setView run on the UI thread whatever
     * thread calls show().
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Object repeatToken = new Object();
    private final int layoutRes;
    private final int icon;
    private final boolean isGif;
    private final String message;
    private TimeCount timeCount;
    /**
     * Starts true so the first show() call starts the loop; hide() sets it back to true.
     */
    private boolean canceled = true;

    public SteyIotToast(String message, int layoutRes, int icon, boolean isGif) {
        this.message = message;
        this.layoutRes = layoutRes;
        this.icon = icon;
        this.isGif = isGif;
    }

    public static void runShowUntilCancel(SteyIotToast steyIotToast) {
        steyIotToast.showUntilCancel();
    }

    private void showUntilCancel() {
        // hide() removes pending repeats from the handler; any that still run after it stop here.
        if (canceled) return;
        Toaster.setStyle(new CurtainToastStyle(layoutRes, Gravity.BOTTOM, 0, 300, icon, isGif));
        Toaster.show(message);
        // Scheduled against uptime, so time spent in deep sleep does not count toward the
        // 3.5-second gap.
        mHandler.postAtTime(new Runnable() {
            @Override
            public void run() {
                runShowUntilCancel(SteyIotToast.this);
            }
        }, repeatToken, SystemClock.uptimeMillis() + 3500);
    }

    public void hide() {
        Toaster.cancel();
        mHandler.removeCallbacksAndMessages(repeatToken);
        if (timeCount != null) {
            timeCount.cancel();
        }
        canceled = true;
    }

    /**
     * time is the countdown length in milliseconds; the timer is created here and cancelled by
     * hide().
     */
    public void show(int time) {
        // A new timer is created and started only when no loop is running.
        if (canceled) {
            timeCount = new TimeCount(time, 1000);
            timeCount.start();
            canceled = false;
            showUntilCancel();
        }

        // Posted on every call, including when the loop is already running, and not tagged with
        // repeatToken, so hide() does not remove it.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Toaster.setView(R.layout.toast_layout_2);
            }
        }, 500);
    }

    public class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // NO OP
        }

        @Override
        public void onFinish() {
            // When the countdown ends the toast loop stops in the same way as a manual hide().
            SteyIotToast.this.hide();
        }
    }
}

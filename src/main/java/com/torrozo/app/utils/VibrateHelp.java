/*
 * Static vibration helpers that fetch the system Vibrator on each call and keep the last one in a
 * field, so that stop can cancel it.
 */
package com.torrozo.app.utils;

import android.content.Context;
import android.os.Vibrator;

/**
 * 功能描述：震动
 */

public class VibrateHelp {

    /**
     * Stays null until vSimple or vComplicated runs; until then, stop does nothing.
     */
    private static Vibrator vibrator;

    /**
     * 震动vibrator
     *
     * @param milliseconds 单位毫秒
     */
    public static void vSimple(Context context, int milliseconds) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(milliseconds);
    }

    /**
     * 复杂点的震动
     *
     * @param pattern 等待与震动时长交替的数组，单位毫秒
     * @param repeat  开始重复的下标，-1 表示不重复
     */
    public static void vComplicated(Context context, long[] pattern, int repeat) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // pattern alternates off and on durations, starting with a wait. A repeat of -1 plays the
        // pattern once, while 0 loops the whole pattern until stop.
        vibrator.vibrate(pattern, repeat);
    }

    public static void stop() {
        if (vibrator != null){
            vibrator.cancel();
        }

    }
}

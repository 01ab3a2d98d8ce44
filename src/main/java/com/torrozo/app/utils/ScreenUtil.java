package com.torrozo.app.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import logging.AppLogger;

/**
 * Screen sizes and dp conversion, and margins of a view.
 */
public final class ScreenUtil {

    private ScreenUtil() {
    }

    /** dp to pixels, rounded: 10dp at density 3 is 30px. */
    public static int dip2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Sets the four margins in pixels; views without margin parameters are left as they are. */
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    /** Logs the screen size and density. */
    public static void printScreenInfo(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        AppLogger.d("screen: " + metrics.widthPixels + "x" + metrics.heightPixels
                + ", density=" + metrics.density + ", densityDpi=" + metrics.densityDpi);
    }
}

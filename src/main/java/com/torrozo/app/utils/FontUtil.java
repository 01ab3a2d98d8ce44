package com.torrozo.app.utils;

import android.graphics.Paint;

/**
 * Text measurements of a paint: line height and the width of a string.
 */
public final class FontUtil {

    private FontUtil() {
    }

    public static float getFontLeading(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    public static float getFontlength(Paint paint, String str) {
        return paint.measureText(str);
    }
}

/*
 * Blends two ARGB colors channel by channel, moving each channel linearly from the start color
 * toward the end color.
 */
package com.torrozo.app.utils;

import android.graphics.Color;

public class ColorUtil {
    /**
     * 计算渐变过程中的颜色值
     *
     * @param startColor 开始的颜色值
     * @param endColor   结束的颜色值
     * @param fraction   渐变因子，范围为0-1
     */
    public static int computeGradientColor(int startColor, int endColor, float fraction) {
        // Out-of-range factors are clamped, so 1.5 gives the end color and -0.2 gives the start
        // color.
        fraction = fraction < 0 ? 0 : fraction;
        fraction = fraction > 1 ? 1 : fraction;

        int a = Color.alpha(endColor) - Color.alpha(startColor);
        int r = Color.red(endColor) - Color.red(startColor);
        int g = Color.green(endColor) - Color.green(startColor);
        int b = Color.blue(endColor) - Color.blue(startColor);

        // Each channel is start plus fraction times the difference, then rounded; for example,
        // alpha from 0 to 255 at 0.5 gives 127.5, which rounds to 128.
        int alpha = Math.round(a * fraction + Color.alpha(startColor));
        int red = Math.round(r * fraction + Color.red(startColor));
        int green = Math.round(g * fraction + Color.green(startColor));
        int blue = Math.round(b * fraction + Color.blue(startColor));

        return Color.argb(alpha, red, green, blue);
    }
}

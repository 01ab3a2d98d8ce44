package com.torrozo.app.utils;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * Formats a temperature value for display: "24.0" becomes "24°", "24.5" stays "24.5°", and a
 * value that is not a number (such as "--" for a switched-off device) is shown as it is.
 */
public final class StringUtil {

    private StringUtil() {
    }

    public static String getTemperatureString(String value) {
        if (TextUtils.isEmpty(value)) {
            return "--";
        }
        try {
            BigDecimal number = new BigDecimal(value.trim()).stripTrailingZeros();
            return number.toPlainString() + "°";
        } catch (NumberFormatException e) {
            return value;
        }
    }
}

package com.torrozo.app.utils;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.torrozo.app.R;

/**
 * The app's typefaces: Moderat bold and regular.
 */
public final class FontCustom {

    private FontCustom() {
    }

    public static Typeface setFontBold(Context context) {
        return ResourcesCompat.getFont(context, R.font.moderat_bold);
    }

    public static Typeface setFontRegular(Context context) {
        return ResourcesCompat.getFont(context, R.font.moderat_regular);
    }
}

/*
 * Hands out the bold and regular fonts from the app's font resources, each loaded once and kept in
 * a static field; a null context or a failed load gives the system font instead, and nothing is
 * cached then.
 */
package com.torrozo.app.utils;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.torrozo.app.R;

/**
 * Gives the app's Moderat typefaces (bold and regular), falling back to the system ones.
 */
public final class FontCustom {

    private static Typeface bold;
    private static Typeface regular;

    private FontCustom() {
    }

    /**
     * A failed load leaves the field null, so the next call with a context tries again.
     */
    public static Typeface setFontBold(Context context) {
        if (bold == null && context != null) {
            bold = load(context, R.font.moderat_bold);
        }
        return bold != null ? bold : Typeface.DEFAULT_BOLD;
    }

    public static Typeface setFontRegular(Context context) {
        if (regular == null && context != null) {
            regular = load(context, R.font.moderat_regular);
        }
        return regular != null ? regular : Typeface.DEFAULT;
    }

    /**
     * Any failure comes back as null so the callers fall back to a system typeface.
     */
    private static Typeface load(Context context, int fontId) {
        try {
            return ResourcesCompat.getFont(context, fontId);
        } catch (Exception e) {
            return null;
        }
    }
}

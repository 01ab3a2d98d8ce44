package com.torrozo.app.widget;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets only digits into a whole-number field (seat limit, fee) and refuses a leading zero before
 * other digits.
 */
public class NumberSeatInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder digits = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (c >= '0' && c <= '9') {
                digits.append(c);
            }
        }
        String result = dest.subSequence(0, dstart) + digits.toString() + dest.subSequence(dend, dest.length());
        if (result.length() > 1 && result.charAt(0) == '0') {
            return dest.subSequence(dstart, dend);
        }
        if (digits.length() == end - start) {
            // Nothing was removed: keep the source as typed.
            return null;
        }
        return digits.toString();
    }
}

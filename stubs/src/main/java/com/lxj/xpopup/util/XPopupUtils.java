// Stand-in for XPopup's XPopupUtils (library not served by the registry), under the obfuscated member
// names the app calls. com.lxj.xpopup.util.b in the decompiled sources is this class.
package com.lxj.xpopup.util;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.ArrayList;

public class XPopupUtils {
    /** Height of the soft keyboard as last reported; the host has none, so it stays 0 unless set. */
    public static int x;

    /** Height of the display area the app gets (DisplayMetrics.heightPixels). */
    public static int k(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Height of the status bar. */
    public static int s() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** Shows (VISIBLE) or hides (GONE) view; a null view is ignored. */
    public static void x(View view, boolean visible) {
        if (view != null) view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Adds every EditText under group to list. */
    public static void j(ArrayList<View> list, ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof EditText) {
                list.add(child);
            } else if (child instanceof ViewGroup) {
                j(list, (ViewGroup) child);
            }
        }
    }
}

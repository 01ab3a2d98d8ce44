// Stand-in for XPopup's BottomListPopupView (library not served by the registry). The app shows
// none; it exists for the library's list adapter (com.lxj.xpopup.impl.ListPopupAdapter), which reads these fields.
package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.BottomPopupView;

public class BottomListPopupView extends BottomPopupView {
    /** Row icons, by position. */
    public int[] i;
    /** The checked row; -1 means none. */
    public int j = -1;
    /** Custom row layout; 0 means the library's own row, which ListPopupAdapter colours for the theme. */
    public int f;

    public BottomListPopupView(Context context) {
        super(context);
    }
}

// Stand-in for XPopup's CenterListPopupView (library not served by the registry). The app shows
// none; it exists for the library's list adapter (com.lxj.xpopup.impl.ListPopupAdapter), which reads these members.
package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;

public class CenterListPopupView extends CenterPopupView {
    /** Row icons, by position. */
    public int[] e;
    /** The checked row; -1 means none. */
    public int f = -1;
    /** Custom row layout; 0 means the library's own row. */
    int bindItemLayoutId;

    public CenterListPopupView(Context context) {
        super(context);
    }

    /** The popup's custom row layout; 0 means the library's own row, which ListPopupAdapter colours for the theme. */
    public static int b(CenterListPopupView popupView) {
        return popupView.bindItemLayoutId;
    }
}

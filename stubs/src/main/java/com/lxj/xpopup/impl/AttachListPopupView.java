// Stand-in for XPopup's AttachListPopupView (library not served by the registry). The app shows
// none; it exists for the library's list adapter (com.lxj.xpopup.impl.ListPopupAdapter), which reads these fields.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;

import com.lxj.xpopup.core.AttachPopupView;

public class AttachListPopupView extends AttachPopupView {
    /** Row icons, by position. */
    public int[] f;
    /** Custom row layout; 0 means the library's own row, which ListPopupAdapter colours for the theme. */
    public int c;
    /** Gravity of each row's content. */
    public int d = Gravity.CENTER;

    public AttachListPopupView(Context context) {
        super(context);
    }
}

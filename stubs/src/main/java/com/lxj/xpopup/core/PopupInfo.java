// Stand-in for XPopup's PopupInfo (library not served by the registry): the options of one popup.
// The app sets the library's obfuscated field names; the stand-in reads a, b, d, f, q, p and P.
// The other fields are set by the app but change nothing that the stand-in draws.
package com.lxj.xpopup.core;

import android.graphics.Rect;
import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;

import java.util.ArrayList;

public class PopupInfo {
    /** Back key dismisses the popup (null counts as yes). */
    public Boolean a = Boolean.TRUE;
    /** A touch outside the popup's content dismisses it (null counts as yes). */
    public Boolean b = Boolean.TRUE;
    /** A dimmed background is drawn behind the content (null counts as yes). */
    public Boolean d = Boolean.TRUE;
    /** The view an attached or part-shadow popup opens at. */
    public View f;
    /** Where an attached popup opens relative to f; null lets the popup choose. */
    public PopupPosition q;
    /** The popup's content moves up over a soft keyboard. */
    public boolean p = true;
    /** Screen areas where a touch neither dismisses the popup nor is taken by it. */
    public ArrayList<Rect> P;
    /** Dark theme for the library's built-in list popups. */
    public boolean F;

    public int w;
    public int x;
    public boolean z;
    public boolean A;
    public boolean C = true;
    public boolean I;
    public boolean K;

    public boolean isDismissOnTouchOutside() {
        return b == null || b;
    }

    public void setDismissOnTouchOutside(boolean value) {
        b = value;
    }

    public boolean isDismissOnBackPressed() {
        return a == null || a;
    }

    public void setDismissOnBackPressed(boolean value) {
        a = value;
    }
}

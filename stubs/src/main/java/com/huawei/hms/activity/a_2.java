// Stand-in for an HMS window helper (obfuscated name a_2; library not served by the registry): lets a full-screen window draw into the display cutout.
package com.huawei.hms.activity;

import android.view.WindowManager;

public final class a_2 {

    private a_2() {
    }

    /** Sets short-edges cutout mode (API 28+). */
    public static void f(WindowManager.LayoutParams params) {
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}

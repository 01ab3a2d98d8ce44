/*
 * Leaves the game web view in one of two ways chosen by type. Types 0 and 1 just finish the
 * activity. Any other type navigates to the index screen with the source tag Stey_Index_From_Me
 * and a null extra argument.
 */
package com.torrozo.app.activity;

import com.torrozo.app.utils.SwitchToActivityUtil;

public final class WebViewGameExitTask implements Runnable {
    public final int type;
    public final WebViewGameActivity activity;

    public WebViewGameExitTask(WebViewGameActivity webViewGameActivity, int i) {
        this.type = i;
        this.activity = webViewGameActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                this.activity.finish();
                return;
            case 1:
                this.activity.finish();
                return;
            default:
                SwitchToActivityUtil.INSTANCE.navToSteyIndexActivity(this.activity, "Stey_Index_From_Me", null);
                return;
        }
    }
}

/*
 * Sends a click to the PrivacyUpdatePop it holds. Action 0 calls its onLogout method and any other
 * action calls onAgree, each receiving the clicked view.
 */
package com.torrozo.app.widget;

import android.view.View;

public final class PrivacyUpdateClickListener implements View.OnClickListener {

    public final int action;
    public final PrivacyUpdatePop popup;

    public PrivacyUpdateClickListener(PrivacyUpdatePop p, int action) {
        this.action = action;
        this.popup = p;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                popup.onLogout(v);
                break;
            default:
                popup.onAgree(v);
                break;
        }
    }
}

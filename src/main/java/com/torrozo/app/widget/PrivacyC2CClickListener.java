/*
 * Forwards a click to PrivacyC2CPop's static handlers with the popup it holds and the clicked
 * view. Action 0 calls onFirstButtonClick; any other value calls onSecondButtonClick.
 */
package com.torrozo.app.widget;

import android.view.View;

public final class PrivacyC2CClickListener implements View.OnClickListener {

    public final int action;
    public final PrivacyC2CPop popup;

    public PrivacyC2CClickListener(PrivacyC2CPop p, int action) {
        this.action = action;
        this.popup = p;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                PrivacyC2CPop.onFirstButtonClick(popup, v);
                break;
            default:
                PrivacyC2CPop.onSecondButtonClick(popup, v);
                break;
        }
    }
}

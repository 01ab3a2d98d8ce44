/*
 * Sends a click to the ProfileResetPop it holds. Action 0 calls onCancelClick and any other action
 * calls onConfirmClick, passing the clicked view to either.
 */
package com.torrozo.app.widget;

import android.view.View;

public final class ProfileResetClickListener implements View.OnClickListener {

    public final int action;
    public final ProfileResetPop popup;

    public ProfileResetClickListener(ProfileResetPop p, int action) {
        this.action = action;
        this.popup = p;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                popup.onCancelClick(v);
                break;
            default:
                popup.onConfirmClick(v);
                break;
        }
    }
}

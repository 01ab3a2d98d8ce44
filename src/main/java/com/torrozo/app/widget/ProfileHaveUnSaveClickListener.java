/*
 * Forwards a click to the ProfileHaveUnSavePop it holds through instance methods. Action 0 calls
 * onCancelClick and any other action calls onConfirmClick, both given the clicked view.
 */
package com.torrozo.app.widget;

import android.view.View;

public final class ProfileHaveUnSaveClickListener implements View.OnClickListener {

    public final int action;
    public final ProfileHaveUnSavePop popup;

    public ProfileHaveUnSaveClickListener(ProfileHaveUnSavePop p, int action) {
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

/*
 * Forwards a click to the PrivacyTermsPop it holds through instance methods. Action 0 calls
 * onCancel and any other action calls onAgree, each with the clicked view.
 */
package com.torrozo.app.widget;

import android.view.View;

public final class PrivacyTermsClickListener implements View.OnClickListener {

    public final int action;
    public final PrivacyTermsPop popup;

    public PrivacyTermsClickListener(PrivacyTermsPop p, int action) {
        this.action = action;
        this.popup = p;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                popup.onCancel(v);
                break;
            default:
                popup.onAgree(v);
                break;
        }
    }
}

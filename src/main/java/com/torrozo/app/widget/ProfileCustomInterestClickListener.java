/*
 * Dispatches a click to ProfileCustomInterestPop's static handlers, passing the held popup and the
 * clicked view. Action 0 selects onFirstButtonClick; all other values, negative ones included,
 * select onSecondButtonClick.
 */
package com.torrozo.app.widget;

import android.view.View;

public final class ProfileCustomInterestClickListener implements View.OnClickListener {

    public final int action;
    public final ProfileCustomInterestPop popup;

    public ProfileCustomInterestClickListener(ProfileCustomInterestPop p, int action) {
        this.action = action;
        this.popup = p;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                ProfileCustomInterestPop.onFirstButtonClick(popup, v);
                break;
            default:
                ProfileCustomInterestPop.onSecondButtonClick(popup, v);
                break;
        }
    }
}

/*
 * Forwards a click to ProfileViewQuestionPop's static handlers, passing the popup it holds and the
 * clicked view. Action 0 calls onFirstButtonClick and any other action calls onSecondButtonClick.
 */
package com.torrozo.app.widget;

import android.view.View;

public final class ProfileViewQuestionClickListener implements View.OnClickListener {

    public final int action;
    public final ProfileViewQuestionPop popup;

    public ProfileViewQuestionClickListener(ProfileViewQuestionPop p, int action) {
        this.action = action;
        this.popup = p;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                ProfileViewQuestionPop.onFirstButtonClick(popup, v);
                break;
            default:
                ProfileViewQuestionPop.onSecondButtonClick(popup, v);
                break;
        }
    }
}

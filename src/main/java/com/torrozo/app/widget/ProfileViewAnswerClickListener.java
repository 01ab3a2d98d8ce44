/*
 * Maps a click to ProfileViewAnswerPop's static handlers with the held popup and view. Action 0
 * runs onFirstButtonClick; every other value, such as 1 or 5, runs onSecondButtonClick.
 */
package com.torrozo.app.widget;

import android.view.View;

public final class ProfileViewAnswerClickListener implements View.OnClickListener {

    public final int action;
    public final ProfileViewAnswerPop popup;

    public ProfileViewAnswerClickListener(ProfileViewAnswerPop p, int action) {
        this.action = action;
        this.popup = p;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                ProfileViewAnswerPop.onFirstButtonClick(popup, v);
                break;
            default:
                ProfileViewAnswerPop.onSecondButtonClick(popup, v);
                break;
        }
    }
}

/*
 * Turns a click into a static call on ChatDeletePopup with the held popup and the clicked view.
 * Action 0 runs onFirstButtonClick; every other value runs onSecondButtonClick.
 */
package com.torrozo.app.widget;

import android.view.View;

public final class ChatDeleteClickListener implements View.OnClickListener {

    public final int action;
    public final ChatDeletePopup popup;

    public ChatDeleteClickListener(ChatDeletePopup p, int action) {
        this.action = action;
        this.popup = p;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                ChatDeletePopup.onFirstButtonClick(popup, v);
                break;
            default:
                ChatDeletePopup.onSecondButtonClick(popup, v);
                break;
        }
    }
}

/*
 * Sends a click to a ChatKickedByOtherPopup handler, passing the popup and view along. Action 0
 * selects onFirstButtonClick, and any other value, negative ones included, selects
 * onSecondButtonClick.
 */
package com.torrozo.app.widget;

import android.view.View;

public final class ChatKickedClickListener implements View.OnClickListener {

    public final int action;
    public final ChatKickedByOtherPopup popup;

    public ChatKickedClickListener(ChatKickedByOtherPopup p, int action) {
        this.action = action;
        this.popup = p;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                ChatKickedByOtherPopup.onFirstButtonClick(popup, v);
                break;
            default:
                ChatKickedByOtherPopup.onSecondButtonClick(popup, v);
                break;
        }
    }
}

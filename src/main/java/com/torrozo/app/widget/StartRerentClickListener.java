/*
 * Turns a click into a static StartRerentPop call with the held popup and the view. Action 0
 * selects onFirstButtonClick; any other value selects onSecondButtonClick.
 */
package com.torrozo.app.widget;

import android.view.View;

public final class StartRerentClickListener implements View.OnClickListener {

    public final int action;
    public final StartRerentPop popup;

    public StartRerentClickListener(StartRerentPop p, int action) {
        this.action = action;
        this.popup = p;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                StartRerentPop.onFirstButtonClick(popup, v);
                break;
            default:
                StartRerentPop.onSecondButtonClick(popup, v);
                break;
        }
    }
}

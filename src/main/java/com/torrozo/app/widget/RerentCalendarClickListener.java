/*
 * Dispatches a click to RerentCalendarPop's static handlers with the popup it holds and the
 * clicked view. Action 0 runs onFirstButtonClick, and every other value runs onSecondButtonClick.
 */
package com.torrozo.app.widget;

import android.view.View;

public final class RerentCalendarClickListener implements View.OnClickListener {

    public final int action;
    public final RerentCalendarPop popup;

    public RerentCalendarClickListener(RerentCalendarPop p, int action) {
        this.action = action;
        this.popup = p;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                RerentCalendarPop.onFirstButtonClick(popup, v);
                break;
            default:
                RerentCalendarPop.onSecondButtonClick(popup, v);
                break;
        }
    }
}

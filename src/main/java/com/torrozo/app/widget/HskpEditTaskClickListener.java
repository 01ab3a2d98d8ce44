/*
 * Forwards a click to HskpEditTaskPop's static handlers with the held popup and view. Action 0
 * calls onFirstButtonClick, and every other value calls onSecondButtonClick.
 */
package com.torrozo.app.widget;

import android.view.View;

public final class HskpEditTaskClickListener implements View.OnClickListener {

    public final int action;
    public final HskpEditTaskPop popup;

    public HskpEditTaskClickListener(HskpEditTaskPop p, int action) {
        this.action = action;
        this.popup = p;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                HskpEditTaskPop.onFirstButtonClick(popup, v);
                break;
            default:
                HskpEditTaskPop.onSecondButtonClick(popup, v);
                break;
        }
    }
}

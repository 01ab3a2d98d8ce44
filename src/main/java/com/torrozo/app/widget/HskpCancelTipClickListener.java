/*
 * Routes a click to one of three static HskpCancelTipPop handlers with the held popup and the
 * clicked view. Action 0 runs the first handler and 1 the second. Any other value, such as 2 or
 * -1, runs onThirdButtonClick.
 */
package com.torrozo.app.widget;

import android.view.View;

public final class HskpCancelTipClickListener implements View.OnClickListener {

    public final int action;
    public final HskpCancelTipPop popup;

    public HskpCancelTipClickListener(HskpCancelTipPop p, int action) {
        this.action = action;
        this.popup = p;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                HskpCancelTipPop.onFirstButtonClick(popup, v);
                break;
            case 1:
                HskpCancelTipPop.onSecondButtonClick(popup, v);
                break;
            default:
                HskpCancelTipPop.onThirdButtonClick(popup, v);
                break;
        }
    }
}

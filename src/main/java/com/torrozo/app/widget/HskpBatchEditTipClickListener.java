/*
 * Dispatches clicks for a HskpBatchEditTipPop to its static handlers with the held popup and view.
 * Action 0 chooses onFirstButtonClick and any other value chooses onSecondButtonClick.
 */
package com.torrozo.app.widget;

import android.view.View;

public final class HskpBatchEditTipClickListener implements View.OnClickListener {

    public final int action;
    public final HskpBatchEditTipPop popup;

    public HskpBatchEditTipClickListener(HskpBatchEditTipPop p, int action) {
        this.action = action;
        this.popup = p;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                HskpBatchEditTipPop.onFirstButtonClick(popup, v);
                break;
            default:
                HskpBatchEditTipPop.onSecondButtonClick(popup, v);
                break;
        }
    }
}

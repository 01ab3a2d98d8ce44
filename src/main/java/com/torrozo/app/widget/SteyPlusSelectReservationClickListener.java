/*
 * Forwards a click to SteyPlusSelectReservationPop's static handlers, passing the popup it holds
 * and the clicked view. Action 0 calls onFirstButtonClick; every other action, whatever its value,
 * calls onSecondButtonClick.
 */
package com.torrozo.app.widget;

import android.view.View;

public final class SteyPlusSelectReservationClickListener implements View.OnClickListener {

    public final int action;
    public final SteyPlusSelectReservationPop popup;

    public SteyPlusSelectReservationClickListener(SteyPlusSelectReservationPop p, int action) {
        this.action = action;
        this.popup = p;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                SteyPlusSelectReservationPop.onFirstButtonClick(popup, v);
                break;
            default:
                SteyPlusSelectReservationPop.onSecondButtonClick(popup, v);
                break;
        }
    }
}

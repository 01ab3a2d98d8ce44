/*
 * Sends a click to the CheckOutPop it holds through instance methods. Action 0 calls
 * handleNotReady and any other action calls handleCheckOut, each given the clicked view.
 */
package com.torrozo.app.widget;

import android.view.View;

public final class CheckOutClickListener implements View.OnClickListener {

    public final int action;
    public final CheckOutPop popup;

    public CheckOutClickListener(CheckOutPop p, int action) {
        this.action = action;
        this.popup = p;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                popup.handleNotReady(v);
                break;
            default:
                popup.handleCheckOut(v);
                break;
        }
    }
}

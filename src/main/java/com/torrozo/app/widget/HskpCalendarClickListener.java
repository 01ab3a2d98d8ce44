/*
 * Calls instance methods on the HskpCalendarPop it holds, without passing the clicked view. Action
 * 0 calls clickConfirm, 1 calls clickClose, and any other value calls clickCancel.
 */
package com.torrozo.app.widget;

import android.view.View;

public final class HskpCalendarClickListener implements View.OnClickListener {

    public final int action;
    public final HskpCalendarPop popup;

    public HskpCalendarClickListener(HskpCalendarPop p, int action) {
        this.action = action;
        this.popup = p;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                popup.clickConfirm();
                break;
            case 1:
                popup.clickClose();
                break;
            default:
                popup.clickCancel();
                break;
        }
    }
}

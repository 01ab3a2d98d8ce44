/*
 * Dispatches a click to ContractExtendCalendarPop's static handlers with the held popup and the
 * clicked view. Action 0 runs onFirstButtonClick; all other values fall to onSecondButtonClick, so
 * only 0 reaches the first handler.
 */
package com.torrozo.app.widget;

import android.view.View;

public final class ContractExtendCalendarClickListener implements View.OnClickListener {

    public final int action;
    public final ContractExtendCalendarPop popup;

    public ContractExtendCalendarClickListener(ContractExtendCalendarPop p, int action) {
        this.action = action;
        this.popup = p;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                ContractExtendCalendarPop.onFirstButtonClick(popup, v);
                break;
            default:
                ContractExtendCalendarPop.onSecondButtonClick(popup, v);
                break;
        }
    }
}

/*
 * Sends a click to PayWalletPop's static handlers with the held popup and the clicked view. Action
 * 0 runs onFirstButtonClick and any other action runs onSecondButtonClick.
 */
package com.torrozo.app.widget;

import android.view.View;

public final class PayWalletClickListener implements View.OnClickListener {

    public final int action;
    public final PayWalletPop popup;

    public PayWalletClickListener(PayWalletPop p, int action) {
        this.action = action;
        this.popup = p;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                PayWalletPop.onFirstButtonClick(popup, v);
                break;
            default:
                PayWalletPop.onSecondButtonClick(popup, v);
                break;
        }
    }
}

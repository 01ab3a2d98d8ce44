/*
 * Sends a click to either onCloseClick or onOkClick on the CancelPolicyTipPop it holds, choosing
 * by the action code fixed at construction.
 */
package com.torrozo.app.widget;

import android.view.View;

public final class CancelPolicyTipClickListener implements View.OnClickListener {
    public final int action;
    public final CancelPolicyTipPop pop;

    public CancelPolicyTipClickListener(CancelPolicyTipPop cancelPolicyTipPop, int i) {
        this.action = i;
        this.pop = cancelPolicyTipPop;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.pop.onCloseClick(view);
                return;
            // Every code except 0 takes the OK path.
            default:
                this.pop.onOkClick(view);
                return;
        }
    }
}

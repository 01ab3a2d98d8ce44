/*
 * Sends a click to handleCancel or handleConfirm on the CancelRerentPop it holds, by the action
 * code fixed at construction.
 */
package com.torrozo.app.widget;

import android.view.View;

public final class CancelRerentClickListener implements View.OnClickListener {
    public final int action;
    public final CancelRerentPop pop;

    public CancelRerentClickListener(CancelRerentPop cancelRerentPop, int i) {
        this.action = i;
        this.pop = cancelRerentPop;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.pop.handleCancel(view);
                return;
            // Code 0 cancels; any other value confirms.
            default:
                this.pop.handleConfirm(view);
                return;
        }
    }
}

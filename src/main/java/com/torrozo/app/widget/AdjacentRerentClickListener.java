/*
 * Sends a click to one of two instance handlers on the AdjacentRerentPop it holds, chosen by the
 * action code fixed at construction, so one class can serve both of the popup's buttons.
 */
package com.torrozo.app.widget;

import android.view.View;

public final class AdjacentRerentClickListener implements View.OnClickListener {
    public final int action;
    public final AdjacentRerentPop pop;

    public AdjacentRerentClickListener(AdjacentRerentPop adjacentRerentPop, int i) {
        this.action = i;
        this.pop = adjacentRerentPop;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.pop.onCancel(view);
                return;
            // Any code other than 0, not just 1, falls through to onRerent.
            default:
                this.pop.onRerent(view);
                return;
        }
    }
}

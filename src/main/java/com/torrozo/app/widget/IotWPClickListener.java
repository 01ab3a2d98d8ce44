/*
 * Sends a click to openWaterPage or closeClick on the IotWPPop it holds, choosing by the action
 * code fixed at construction.
 */
package com.torrozo.app.widget;

import android.view.View;

public final class IotWPClickListener implements View.OnClickListener {
    public final int action;
    public final IotWPPop pop;

    public IotWPClickListener(IotWPPop iotWPPop, int i) {
        this.action = i;
        this.pop = iotWPPop;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                IotWPPop.openWaterPage(this.pop, view);
                return;
            // Any code other than 0 closes.
            default:
                IotWPPop.closeClick(this.pop, view);
                return;
        }
    }
}

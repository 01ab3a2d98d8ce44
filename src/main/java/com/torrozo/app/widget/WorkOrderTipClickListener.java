/*
 * Routes clicks on the WorkOrderTipPop buttons to that popup's static handlers, one listener per
 * button: code 0 onSupportClick, 1 onOpenOrdersClick, 2 requestCancel, and 3 or any other value
 * onDismissClick.
 */
package com.torrozo.app.widget;

import android.view.View;

public final class WorkOrderTipClickListener implements View.OnClickListener {
    public final int action;
    public final WorkOrderTipPop pop;

    public WorkOrderTipClickListener(WorkOrderTipPop workOrderTipPop, int i) {
        this.action = i;
        this.pop = workOrderTipPop;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                WorkOrderTipPop.onSupportClick(this.pop, view);
                return;
            case 1:
                WorkOrderTipPop.onOpenOrdersClick(this.pop, view);
                return;
            case 2:
                WorkOrderTipPop.requestCancel(this.pop, view);
                return;
            // Every value above 2, not just 3, dismisses.
            default:
                WorkOrderTipPop.onDismissClick(this.pop, view);
                return;
        }
    }
}

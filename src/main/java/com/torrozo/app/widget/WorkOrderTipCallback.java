/*
 * Returns both outcomes of a request, cast to DefaultEntity, to the WorkOrderTipPop it holds: data
 * goes to onCancelSuccess and errors to onCancelResponse, both static handlers taking the popup.
 */
package com.torrozo.app.widget;

import com.torrozo.app.entity.DefaultEntity;

import callback.DataCallback;
import callback.ErrorCallback;

public final class WorkOrderTipCallback implements DataCallback, ErrorCallback {
    public final WorkOrderTipPop pop;

    public WorkOrderTipCallback(WorkOrderTipPop workOrderTipPop) {
        this.pop = workOrderTipPop;
    }

    @Override
    public final void onData(Object obj) {
        WorkOrderTipPop.onCancelSuccess(this.pop, (DefaultEntity) obj);
    }

    @Override
    public final void onError(Object obj) {
        WorkOrderTipPop.onCancelResponse(this.pop, (DefaultEntity) obj);
    }
}

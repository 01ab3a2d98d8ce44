/*
 * Applies a server reply to one work order row in place and redraws only that row. Types 0 and 1
 * record an evaluation as unsolved or solved. Other types call UiUtils.cancel, store the
 * processing result from a GetProcessResultResponse and mark the result section expanded. The
 * payload's class must match the type, because each branch casts it.
 */
package com.torrozo.app.activity;

import callback.DataCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.torrozo.app.entity.DefaultEntity;
import com.torrozo.app.entity.GetProcessResultResponse;
import com.torrozo.app.entity.MaintenanceListResponse;
import com.torrozo.app.utils.UiUtils;

public final class WorkOrderEvaluateCallback implements DataCallback {
    public final MaintenanceListResponse.WorkOrder workOrder;
    public final BaseQuickAdapter<MaintenanceListResponse.WorkOrder, BaseViewHolder> adapter;
    /**
     * Adapter position of the row to redraw; it is fixed when the callback is created.
     */
    public final int position;
    public final int type;

    /**
     * The constructor order is work order, adapter, position, then type.
     */
    public WorkOrderEvaluateCallback(MaintenanceListResponse.WorkOrder workOrder, BaseQuickAdapter<MaintenanceListResponse.WorkOrder, BaseViewHolder> orderAdapter, int i, int i2) {
        this.type = i2;
        this.workOrder = workOrder;
        this.adapter = orderAdapter;
        this.position = i;
    }

    @Override
    public final void onData(Object obj) {
        switch (this.type) {
            case 0:
                // The DefaultEntity body is cast but not read; success alone updates the row.
                DefaultEntity defaultEntity = (DefaultEntity) obj;
                BaseQuickAdapter<MaintenanceListResponse.WorkOrder, BaseViewHolder> orderAdapter = this.adapter;
                MaintenanceListResponse.WorkOrder workOrder2 = this.workOrder;
                // The WorkOrder is changed in place before notifyItemChanged, so the row is
                // rebound from the updated object.
                workOrder2.setHasEvaluated(true);
                workOrder2.setEvaluatedType("unsolved");
                orderAdapter.notifyItemChanged(this.position);
                return;
            case 1:
                DefaultEntity defaultEntity2 = (DefaultEntity) obj;
                BaseQuickAdapter<MaintenanceListResponse.WorkOrder, BaseViewHolder> orderAdapter2 = this.adapter;
                MaintenanceListResponse.WorkOrder workOrder3 = this.workOrder;
                workOrder3.setHasEvaluated(true);
                workOrder3.setEvaluatedType("solved");
                orderAdapter2.notifyItemChanged(this.position);
                return;
            case 2:
                GetProcessResultResponse getProcessResultResponse = (GetProcessResultResponse) obj;
                // Type 2 and every type above 2 run identical steps.
                UiUtils.cancel();
                BaseQuickAdapter<MaintenanceListResponse.WorkOrder, BaseViewHolder> orderAdapter3 = this.adapter;
                GetProcessResultResponse.Data data = getProcessResultResponse.getData();
                MaintenanceListResponse.WorkOrder workOrder4 = this.workOrder;
                // A null data field is stored as it is, and the result section is still marked
                // expanded.
                workOrder4.setCompleteResult(data);
                workOrder4.setResultExpand(true);
                orderAdapter3.notifyItemChanged(this.position);
                return;
            default:
                GetProcessResultResponse getProcessResultResponse2 = (GetProcessResultResponse) obj;
                UiUtils.cancel();
                BaseQuickAdapter<MaintenanceListResponse.WorkOrder, BaseViewHolder> orderAdapter4 = this.adapter;
                GetProcessResultResponse.Data data2 = getProcessResultResponse2.getData();
                MaintenanceListResponse.WorkOrder workOrder5 = this.workOrder;
                workOrder5.setCompleteResult(data2);
                workOrder5.setResultExpand(true);
                orderAdapter4.notifyItemChanged(this.position);
                return;
        }
    }
}

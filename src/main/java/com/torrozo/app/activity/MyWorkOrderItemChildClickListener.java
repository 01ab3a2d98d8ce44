/*
 * Bridges adapter child clicks to the static picture preview helpers on the work order adapter
 * class. It passes along the work order, adapter and view holder captured when the listener was
 * bound.
 */
package com.torrozo.app.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torrozo.app.entity.MaintenanceListResponse;

public final class MyWorkOrderItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final int type;
    public final MaintenanceListResponse.WorkOrder workOrder;
    public final MyWorkOrderActivity$mAdapter$2$1 adapter;
    public final BaseViewHolder holder;

    public MyWorkOrderItemChildClickListener(MaintenanceListResponse.WorkOrder workOrder, MyWorkOrderActivity$mAdapter$2$1 orderAdapter, BaseViewHolder baseViewHolder, int i) {
        this.type = i;
        this.workOrder = workOrder;
        this.adapter = orderAdapter;
        this.holder = baseViewHolder;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        switch (this.type) {
            case 0:
                // The adapter argument of onItemChildClick is ignored; the captured adapter is
                // passed on, with the clicked view and position. Type 0 previews order pictures,
                // any other type completion pictures.
                MyWorkOrderActivity$mAdapter$2$1.previewOrderPictures(this.workOrder, this.adapter, this.holder, view, i);
                return;
            default:
                MyWorkOrderActivity$mAdapter$2$1.previewCompletePictures(this.workOrder, this.adapter, this.holder, view, i);
                return;
        }
    }
}

/*
 * Receives work order list results for MyWorkOrderActivity's paged list. In onData, type 0 handles
 * a load-more page and every other type a full refresh. In onError, type 1 handles a failed
 * load-more and every other type a failed refresh. A page with fewer than 10 orders is treated as
 * the last, so the adapter is told to stop loading more.
 */
package com.torrozo.app.activity;

import android.os.Handler;
import android.os.Looper;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import callback.DataCallback;
import callback.ErrorCallback;

import app.dispatch.DispatchTask;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torrozo.app.entity.MaintenanceListResponse;

import java.util.Collection;

public final class MyWorkOrderCallback implements DataCallback, ErrorCallback {
    public final int type;
    public final MyWorkOrderActivity activity;

    public MyWorkOrderCallback(MyWorkOrderActivity myWorkOrderActivity, int i) {
        this.type = i;
        this.activity = myWorkOrderActivity;
    }

    @Override
    public void onData(Object obj) {
        int i = this.type;
        MyWorkOrderActivity myWorkOrderActivity = this.activity;
        MaintenanceListResponse maintenanceListResponse = (MaintenanceListResponse) obj;
        switch (i) {
            case 0:
                int i2 = MyWorkOrderActivity.INITIAL_INDEX;
                MaintenanceListResponse.Data data = maintenanceListResponse.getData();
                Collection workOrders = data != null ? data.getWorkOrders() : null;
                // A missing data block or null list counts as size 0. For example, 7 orders are
                // appended and loadMoreEnd is called, while 10 or more are not added here but
                // passed with the activity to DispatchTask on the main looper after 100 ms.
                if ((workOrders != null ? workOrders.size() : 0) < 10) {
                    MaintenanceListResponse.Data data2 = maintenanceListResponse.getData();
                    Collection c = data2 != null ? data2.getWorkOrders() : null;
                    if (c != null) {
                        BaseQuickAdapter adapter = myWorkOrderActivity.getMAdapter();
                        if (adapter != null) {
                            // addData appends to the current rows, unlike setNewData in the
                            // refresh branch, which replaces them.
                            adapter.addData(c);
                        }
                    }
                    BaseQuickAdapter adapter2 = myWorkOrderActivity.getMAdapter();
                    if (adapter2 != null) {
                        adapter2.loadMoreEnd();
                        return;
                    }
                    return;
                }
                new Handler(Looper.getMainLooper()).postDelayed(new DispatchTask(19, maintenanceListResponse, myWorkOrderActivity), 100);
                return;
            default:
                int i3 = MyWorkOrderActivity.INITIAL_INDEX;
                SwipeRefreshLayout swipeRefreshLayout = myWorkOrderActivity.getBinding().d;
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                BaseQuickAdapter adapter3 = myWorkOrderActivity.getMAdapter();
                if (adapter3 != null) {
                    MaintenanceListResponse.Data data3 = maintenanceListResponse.getData();
                    // setNewData replaces the rows; when the response has no data block, null is
                    // passed.
                    adapter3.setNewData(data3 != null ? data3.getWorkOrders() : null);
                }
                MaintenanceListResponse.Data data4 = maintenanceListResponse.getData();
                Collection workOrders2 = data4 != null ? data4.getWorkOrders() : null;
                // Same fewer-than-10 rule as load-more: a first page of 4 orders ends paging at
                // once, while a full page of 10 leaves load-more enabled.
                if ((workOrders2 != null ? workOrders2.size() : 0) < 10) {
                    BaseQuickAdapter adapter4 = myWorkOrderActivity.getMAdapter();
                    if (adapter4 != null) {
                        adapter4.loadMoreEnd();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public void onError(Object obj) {
        int i = this.type;
        MyWorkOrderActivity myWorkOrderActivity = this.activity;
        switch (i) {
            case 1:
                // Decrements pageNumber by one before marking the load-more as failed. If the
                // adapter is null, only the counter changes.
                myWorkOrderActivity.pageNumber--;
                BaseQuickAdapter adapter = myWorkOrderActivity.getMAdapter();
                if (adapter != null) {
                    adapter.loadMoreFail();
                    return;
                }
                return;
            default:
                int i2 = MyWorkOrderActivity.INITIAL_INDEX;
                // A failed refresh only stops the spinner; the current rows stay as they were.
                myWorkOrderActivity.getBinding().d.setRefreshing(false);
                return;
        }
    }
}

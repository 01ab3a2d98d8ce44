/*
 * When the work order tip popup is confirmed, posts an ActionTask for the activity on its main
 * handler to run two seconds later.
 */
package com.torrozo.app.activity;

import com.torrozo.app.widget.WorkOrderTipPop;

public final class MyWorkOrderTipListener implements WorkOrderTipPop.OnConfirmListener {
    public final MyWorkOrderActivity activity;

    public MyWorkOrderTipListener(MyWorkOrderActivity myWorkOrderActivity) {
        this.activity = myWorkOrderActivity;
    }

    @Override
    public void onConfirm() {
        MyWorkOrderActivity myWorkOrderActivity = this.activity;
        myWorkOrderActivity.mainHandler.postDelayed(new ActionTask(myWorkOrderActivity, 6), 2000);
    }
}

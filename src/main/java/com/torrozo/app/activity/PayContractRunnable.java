/*
 * Does work for the contract extension payment screen, chosen by the action code. Action 0
 * requests the contract extension named by the extensionId extra of the activity's intent. Any
 * other code runs the Alipay payV2 call with the order string and sends the result map to the
 * activity's handler in a Message.
 */
package com.torrozo.app.activity;

import android.os.Message;

import app.api.ApiClient;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

public final class PayContractRunnable implements Runnable {
    public final int action;
    public final PayContractExtendActivity activity;
    /**
     * The default branch passes this order string to payV2, and action 0 passes it on with the
     * activity in its request.
     */
    public final String orderInfo;

    public PayContractRunnable(PayContractExtendActivity payContractExtendActivity, String str, int i) {
        this.action = i;
        this.activity = payContractExtendActivity;
        this.orderInfo = str;
    }

    @Override
    public final void run() {
        int i = this.action;
        String str = this.orderInfo;
        PayContractExtendActivity payContractExtendActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = PayContractExtendActivity.DEFAULT_ACTION;
                new ApiClient(20).getContractExtension(payContractExtendActivity.getIntent().getStringExtra("extensionId"), true, new androidx.camera.camera2.interop.e(8, payContractExtendActivity, str), new MultiCallbackListener(1));
                return;
            default:
                int i3 = PayContractExtendActivity.DEFAULT_ACTION;
                // payV2 blocks until the payment flow ends, so this branch must run on a worker
                // thread rather than the main thread.
                Map<String, String> payV2 = new PayTask(payContractExtendActivity).payV2(str, true);
                Message message = new Message();
                // The handler tells this result apart by the value from getTRY_COUNT_PAY() in
                // what, and the result map travels in obj.
                message.what = payContractExtendActivity.getTRY_COUNT_PAY();
                message.obj = payV2;
                payContractExtendActivity.handler.sendMessage(message);
                return;
        }
    }
}

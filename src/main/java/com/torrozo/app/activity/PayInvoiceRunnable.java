/*
 * Runs the invoice payment steps on behalf of the activity, chosen by kind. Kind 0 asks the API
 * for the bill payment detail, using the payment and project ids from the activity's last pay
 * result. Any other kind treats payload as an order string, runs the Alipay PayTask with it, and
 * hands the resulting map back to the activity's handler.
 */
package com.torrozo.app.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.torrozo.app.entity.PayResultEntity;

import java.util.Map;

import app.api.ApiClient;

public final class PayInvoiceRunnable implements Runnable {
    public final PayInvoiceActivity activity;
    public final int kind;
    public final String payload;

    public PayInvoiceRunnable(PayInvoiceActivity payInvoiceActivity, String str, int i) {
        this.kind = i;
        this.activity = payInvoiceActivity;
        this.payload = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        String str = this.payload;
        PayInvoiceActivity payInvoiceActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = PayInvoiceActivity.initialValue;
                ApiClient apiClient = new ApiClient(20);
                PayResultEntity.Data data3 = payInvoiceActivity.payResult;
                // When no pay result is stored, both ids are sent as null rather than the call
                // being skipped.
                String str3 = data3 != null ? data3.getPaymentId() : null;
                PayResultEntity.Data data4 = payInvoiceActivity.payResult;
                // payload is used only here, passed with the activity to the success callback.
                apiClient.getBillPaymentDetail(str3, data4 != null ? data4.getProjectId() : null, new androidx.camera.camera2.interop.e(9, payInvoiceActivity, str), new MultiCallbackListener(2));
                return;
            default:
                int i3 = PayInvoiceActivity.initialValue;
                // payV2 blocks until the payment flow returns, so this branch must run off the
                // main thread; true asks the SDK to show its own loading indicator.
                Map<String, String> payV2 = new PayTask(payInvoiceActivity).payV2(str, true);
                Message message = new Message();
                // Tagging the Message with the activity's requestCode lets its handler recognise
                // the result when it arrives on the handler's thread.
                message.what = payInvoiceActivity.requestCode;
                message.obj = payV2;
                payInvoiceActivity.handler.sendMessage(message);
                return;
        }
    }
}

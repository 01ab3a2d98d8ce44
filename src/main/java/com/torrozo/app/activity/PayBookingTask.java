/*
 * A Runnable that performs one of two payment follow-up steps for the booking payment screen,
 * chosen by caseId. Case 0 requests the bill payment for the current project and payment. Any
 * other value asks the screen to poll the payment status.
 */
package com.torrozo.app.activity;

import app.api.ApiClient;

import com.torrozo.app.entity.CreatePaymentResponse;
import com.torrozo.app.entity.PrePaymentResponse;

public final class PayBookingTask implements Runnable {
    public final int caseId;
    public final PayBookingActivity activity;

    public PayBookingTask(PayBookingActivity payBookingActivity, int i) {
        this.caseId = i;
        this.activity = payBookingActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i2 = this.caseId;
        PayBookingActivity payBookingActivity = this.activity;
        switch (i2) {
            case 0:
                int i3 = PayBookingActivity.statusIdle;
                ApiClient apiClient = new ApiClient(20);
                PrePaymentResponse.Data prePaymentData = payBookingActivity.prePaymentData;
                // If the pre-payment or create-payment data has not been set yet, the matching id
                // is passed as null instead of failing here.
                String projectId = prePaymentData != null ? prePaymentData.getProjectId() : null;
                CreatePaymentResponse.Data createPaymentData = payBookingActivity.createPaymentData;
                // Results go to PayBookingCallback case 7 and errors to MultiCallbackListener case
                // 0, whose error branch only reads a field and returns.
                apiClient.getBillPayment(projectId, createPaymentData != null ? createPaymentData.getPaymentId() : null, new PayBookingCallback(payBookingActivity, 7), new MultiCallbackListener(0));
                return;
            default:
                int i4 = PayBookingActivity.statusIdle;
                payBookingActivity.pollPaymentStatus();
                return;
        }
    }
}

/*
 * Runs one of two payment steps for PayServiceActivity, chosen by type. Type 0 asks the server for
 * the state of the online payment identified by the bill's project id and the created payment's
 * id, with results going to BillResponseCallback of type 6. Any other type shows progress and
 * reloads the reservation bill.
 */
package com.torrozo.app.activity;

import app.api.ApiClient;
import com.torrozo.app.entity.SteyPlusCreateOnlinePaymentResponse;
import com.torrozo.app.entity.SteyPlusGetReservationBillResponse;
import com.torrozo.app.utils.UiUtils;

public final class PayServiceTask implements Runnable {
    public final int type;
    public final PayServiceActivity activity;

    public PayServiceTask(PayServiceActivity payServiceActivity, int i) {
        this.type = i;
        this.activity = payServiceActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PayServiceActivity payServiceActivity = this.activity;
        switch (this.type) {
            case 0: {
                ApiClient apiClient = new ApiClient(20);
                SteyPlusGetReservationBillResponse.Data billData = payServiceActivity.billData;
                // Each id falls back to null when the activity has not yet stored the bill or the
                // payment data.
                String projectId = billData != null ? billData.getProjectId() : null;
                SteyPlusCreateOnlinePaymentResponse.Data paymentData = payServiceActivity.paymentData;
                apiClient.queryOnlinePayment(projectId, paymentData != null ? paymentData.getPaymentId() : null,
                        new BillResponseCallback(payServiceActivity, 6), new MultiCallbackListener(3));
                return;
            }
            default:
                // Progress is shown before requestReservationBill starts, so it is up while the bill loads.
                UiUtils.showProgress(payServiceActivity);
                payServiceActivity.requestReservationBill();
                return;
        }
    }
}

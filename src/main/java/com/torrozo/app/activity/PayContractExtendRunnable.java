/*
 * Provides the runnable that the contract extension payment screen posts for two actions, chosen
 * by kind. Kind 0 asks the activity to create the payment. Any other kind calls UiUtils.cancel,
 * toasts the payment-successful label and posts a close-pages event on the default EventBus.
 */
package com.torrozo.app.activity;

import com.hjq.toast.Toaster;
import com.torrozo.app.R;
import com.torrozo.app.utils.UiUtils;

import org.greenrobot.eventbus.EventBus;

public final class PayContractExtendRunnable implements Runnable {
    public final int kind;
    public final PayContractExtendActivity activity;

    public PayContractExtendRunnable(PayContractExtendActivity payContractExtendActivity, int i) {
        this.kind = i;
        this.activity = payContractExtendActivity;
    }

    @Override
    public final void run() {
        int i = this.kind;
        PayContractExtendActivity payContractExtendActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = PayContractExtendActivity.DEFAULT_ACTION;
                payContractExtendActivity.createPayment();
                return;
            default:
                int i3 = PayContractExtendActivity.DEFAULT_ACTION;
                UiUtils.cancel();
                Toaster.show(payContractExtendActivity.getString(R.string.Booking_PaymentSuccessfulLabel));
                // Runs after the toast, so the success message is already queued when the
                // close-pages event goes out.
                com.google.android.gms.measurement.internal.CommonUtil.postClosePagesEvent(EventBus.getDefault());
                return;
        }
    }
}

/*
 * Turns server responses of the cancel-booking screen into screen state. Action 0 takes the
 * cancel-reason response and stores the project's phone in the activity. It then uses the
 * prepayment flags, the cancellation policy and the free-cancellation deadline to show refund
 * reasons, plain reasons or an error. Any other action treats the response as the cancellation
 * result: it calls UiUtils.cancel, schedules a delayed task and closes the screen.
 */
package com.torrozo.app.activity;

import com.torrozo.app.entity.CancelReasonResponse;
import com.torrozo.app.entity.DefaultEntity;
import com.torrozo.app.utils.SteyDateUtil;
import com.torrozo.app.utils.UiUtils;

import callback.DataCallback;

public final class CancelBookingDataCallback implements DataCallback {
    /**
     * 0 for the cancel-reason response, any other value for the cancellation result; the value
     * also fixes which cast is applied to the incoming object.
     */
    public final int action;

    public final CancelBookingActivity activity;

    public CancelBookingDataCallback(CancelBookingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void onData(Object it) {

        switch (action) {
            case 0: {
                CancelReasonResponse response = (CancelReasonResponse) it;
                int DEFAULT_CODE = CancelBookingActivity.DEFAULT_CODE;
                CancelReasonResponse.Data data = response.getData();
                CancelReasonResponse.Project project = data != null ? data.getProject() : null;
                activity.reservationId = project != null ? project.getPhone() : null;
                // Prepayment required and paid leads to the refund-reason path, and required but
                // unpaid shows plain reasons whatever the policy. When prepayment is not required,
                // the policy check below decides. For example, paid with "free_cancellation" shows
                // refund reasons.
                if (data != null && data.isPrePaymentRequired()) {
                    if (data.isPrePaymentPaid()) {
                        String policyType = data.getCancellationPolicyType();
                        // A null policy, or one that is none of the three strings, shows nothing
                        // at all.
                        if (policyType != null) {
                            switch (policyType) {
                                case "non_free_cancellation":
                                    activity.showError();
                                    break;
                                case "free_cancellation_with_conditions":
                                    // With conditions the outcome depends on the clock: before the
                                    // freeCancellationUntil moment the reasons are shown, after it
                                    // the error.
                                    if (SteyDateUtil.isNowBefore(data.getFreeCancellationUntil())) {
                                        activity.showRefundReasons(data.getCancelReasons());
                                    } else {
                                        activity.showError();
                                    }
                                    break;
                                case "free_cancellation":
                                    activity.showRefundReasons(data.getCancelReasons());
                                    break;
                            }
                        }
                    } else {
                        activity.showReasons(data.getCancelReasons());
                    }
                } else {
                    // Null data also lands in this branch and leaves policyType null, so nothing
                    // is shown.
                    String policyType = data != null ? data.getCancellationPolicyType() : null;
                    if (policyType != null) {
                        switch (policyType) {
                            case "non_free_cancellation":
                                activity.showError();
                                break;
                            case "free_cancellation_with_conditions":
                                if (SteyDateUtil.isNowBefore(data.getFreeCancellationUntil())) {
                                    activity.showReasons(data.getCancelReasons());
                                } else {
                                    activity.showError();
                                }
                                break;
                            case "free_cancellation":
                                activity.showReasons(data.getCancelReasons());
                                break;
                        }
                    }
                }
                return; }
            default: {
                DefaultEntity data = (DefaultEntity) it;
                int DEFAULT_CODE = CancelBookingActivity.DEFAULT_CODE;
                UiUtils.cancel();
                // Posts a task to the activity's main handler to run after 1000 ms; it is posted
                // before finish is called.
                activity.mainHandler.postDelayed(new androidx.camera.core.processing.i_2(8), 1000L);
                activity.finish();
            }
    }


}

    }

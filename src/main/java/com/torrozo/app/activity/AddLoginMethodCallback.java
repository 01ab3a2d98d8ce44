/*
 * Receives the results of the requests made while adding a login method, and the action code
 * selects which request an instance answers. On success, action 0 starts the email timer and shows
 * only the email code view, and action 2 does the same for the mobile code. All other codes show a
 * success toast and close the screen, and every success path calls UiUtils.cancel() first. On
 * error, actions 1 and 3 give the email or mobile input box the error background, action 5 calls
 * errorCode() on the mobile code view, and any other code calls it on the email code view.
 */
package com.torrozo.app.activity;

import android.view.View;

import callback.DataCallback;
import callback.ErrorCallback;

import com.hjq.toast.Toaster;
import com.torrozo.app.R;
import com.torrozo.app.base.BaseVBActivity;
import com.torrozo.app.databinding.ActivityAddLoginMethodBinding;
import com.torrozo.app.entity.DefaultEntity;
import com.torrozo.app.utils.UiUtils;
import com.torrozo.app.utils.VerificationCountDownTimer;

public final class AddLoginMethodCallback implements DataCallback, ErrorCallback {
    /**
     * onData and onError both read this value. For example, an instance built with 3 shows the
     * success toast and finishes on data, but on error it sets the error background on the mobile
     * box.
     */
    public final int action;
    public final AddLoginMethodActivity activity;

    public AddLoginMethodCallback(AddLoginMethodActivity addLoginMethodActivity, int i) {
        this.action = i;
        this.activity = addLoginMethodActivity;
    }

    @Override
    public void onData(Object obj) {
        int i = this.action;
        AddLoginMethodActivity addLoginMethodActivity = this.activity;
        // The cast runs before the switch for every action, so a payload that is not a
        // DefaultEntity throws ClassCastException even though the entity is never read.
        DefaultEntity defaultEntity = (DefaultEntity) obj;
        int i2 = AddLoginMethodActivity.DEFAULT_VALUE;
        switch (i) {
            case 0:
                UiUtils.cancel();
                // The flag is stored on the activity, not on this callback, and is set before the
                // timer and the layout change.
                addLoginMethodActivity.isSubmitting = true;
                VerificationCountDownTimer verificationCountDownTimer = addLoginMethodActivity.emailTimer;
                // The timer field can be null. In that case the layout still switches to the email
                // code view, with the email code layout visible and both the mobile code layout
                // and the input layout gone, and then focus moves to the email code view, but no
                // countdown runs.
                if (verificationCountDownTimer != null) {
                    verificationCountDownTimer.timerStart(true, 5);
                }
                ((ActivityAddLoginMethodBinding) addLoginMethodActivity.getBinding()).layoutEmailCode.setVisibility(View.VISIBLE);
                ((ActivityAddLoginMethodBinding) addLoginMethodActivity.getBinding()).layoutMobileCode.setVisibility(View.GONE);
                ((ActivityAddLoginMethodBinding) addLoginMethodActivity.getBinding()).layoutInput.setVisibility(View.GONE);
                ((ActivityAddLoginMethodBinding) addLoginMethodActivity.getBinding()).emailCodeView.etFocus();
                return;
            case 1:
            case 3:
            case 4:
            case 5:
            // Actions 1, 3, 4 and 5, and any other code not listed, share this path. The toast is
            // queued before finish(), so it is shown as the screen closes.
            default:
                UiUtils.cancel();
                Toaster.show(addLoginMethodActivity.getString(R.string.Login_AddLoginMethod_AddSuccessToast));
                addLoginMethodActivity.finish();
                return;
            case 2:
                UiUtils.cancel();
                // Mirrors case 0 for the mobile number: it sets isMobileBound, starts mobileTimer
                // if that timer is non-null, makes only the mobile code layout visible, and
                // focuses the mobile code view.
                addLoginMethodActivity.isMobileBound = true;
                VerificationCountDownTimer verificationCountDownTimer2 = addLoginMethodActivity.mobileTimer;
                if (verificationCountDownTimer2 != null) {
                    verificationCountDownTimer2.timerStart(true, 4);
                }
                ((ActivityAddLoginMethodBinding) addLoginMethodActivity.getBinding()).layoutMobileCode.setVisibility(View.VISIBLE);
                ((ActivityAddLoginMethodBinding) addLoginMethodActivity.getBinding()).layoutEmailCode.setVisibility(View.GONE);
                ((ActivityAddLoginMethodBinding) addLoginMethodActivity.getBinding()).layoutInput.setVisibility(View.GONE);
                ((ActivityAddLoginMethodBinding) addLoginMethodActivity.getBinding()).mobileCodeView.etFocus();
                return;
        }
    }

    @Override
    public void onError(Object obj) {
        int i = this.action;
        // The field is typed here as the base activity, so each branch casts its binding back to
        // the add-login-method binding.
        BaseVBActivity baseVBActivity = this.activity;
        switch (i) {
            case 1:
                // Action 1 gives the email input box the error background. Action 3 below does the
                // same for the mobile box.
                int i2 = AddLoginMethodActivity.DEFAULT_VALUE;
                ((ActivityAddLoginMethodBinding) baseVBActivity.getBinding()).layoutEmail.setBackgroundResource(R.drawable.bg_login_et_error);
                return;
            case 3:
                int i3 = AddLoginMethodActivity.DEFAULT_VALUE;
                ((ActivityAddLoginMethodBinding) baseVBActivity.getBinding()).layoutMobile.setBackgroundResource(R.drawable.bg_login_et_error);
                return;
            case 5:
                int i4 = AddLoginMethodActivity.DEFAULT_VALUE;
                ((ActivityAddLoginMethodBinding) baseVBActivity.getBinding()).mobileCodeView.errorCode();
                return;
            // Any code not listed, including 0, 2 and 4, calls errorCode() on the email code view.
            default:
                int i5 = AddLoginMethodActivity.DEFAULT_VALUE;
                ((ActivityAddLoginMethodBinding) baseVBActivity.getBinding()).emailCodeView.errorCode();
                return;
        }
    }
}

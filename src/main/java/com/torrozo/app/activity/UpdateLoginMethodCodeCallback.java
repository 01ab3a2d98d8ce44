/*
 * Handles the results of the verification-code requests on the update-login-method screen, with
 * the type identifying the request. On success it dismisses progress, starts the countdown timer,
 * swaps the account layout for the code layout and focuses the code input. Type 0 and the other
 * types differ only in the value passed to timerStart. On error it marks either the account field
 * or the code input as wrong, depending on type.
 */
package com.torrozo.app.activity;

import callback.DataCallback;
import callback.ErrorCallback;
import com.torrozo.app.R;
import com.torrozo.app.base.BaseVBActivity;
import com.torrozo.app.databinding.ActivityUpdateLoginMethodBinding;
import com.torrozo.app.entity.DefaultEntity;
import com.torrozo.app.utils.UiUtils;
import com.torrozo.app.utils.VerificationCountDownTimer;

public final class UpdateLoginMethodCodeCallback implements DataCallback, ErrorCallback {
    public final int type;
    public final UpdateLoginMethodActivity activity;

    public UpdateLoginMethodCodeCallback(UpdateLoginMethodActivity updateLoginMethodActivity, int i) {
        this.type = i;
        this.activity = updateLoginMethodActivity;
    }

    @Override
    public void onError(Object error) {
        int i = this.type;
        // The activity is held as BaseVBActivity here, and getBinding is cast to the screen's
        // binding in each branch.
        BaseVBActivity baseVBActivity = this.activity;
        switch (i) {
            // Type 1 and the default flag the account field with the error background, while types
            // 2 and 3 mark the entered code as wrong.
            case 1:
                ((ActivityUpdateLoginMethodBinding) baseVBActivity.getBinding()).accountInputLayout.setBackgroundResource(R.drawable.bg_login_et_error);
                return;
            case 2:
                ((ActivityUpdateLoginMethodBinding) baseVBActivity.getBinding()).codeInputView.errorCode();
                return;
            case 3:
                ((ActivityUpdateLoginMethodBinding) baseVBActivity.getBinding()).codeInputView.errorCode();
                return;
            default:
                ((ActivityUpdateLoginMethodBinding) baseVBActivity.getBinding()).accountInputLayout.setBackgroundResource(R.drawable.bg_login_et_error);
                return;
        }
    }

    @Override
    public void onData(Object result) {
        int i = this.type;
        UpdateLoginMethodActivity updateLoginMethodActivity = this.activity;
        DefaultEntity defaultEntity = (DefaultEntity) result;
        switch (i) {
            case 0:
                // Progress is dismissed first, so the code step is not covered by it.
                UiUtils.cancel();
                VerificationCountDownTimer verificationCountDownTimer = updateLoginMethodActivity.countDownTimer;
                // With no timer the countdown is skipped, but the layout switch below still
                // happens.
                if (verificationCountDownTimer != null) {
                    // The second argument is 4 here and 5 in the other branch; the rest of the
                    // success path is the same.
                    verificationCountDownTimer.timerStart(true, 4);
                }
                ((ActivityUpdateLoginMethodBinding) updateLoginMethodActivity.getBinding()).codeLayout.setVisibility(0);
                ((ActivityUpdateLoginMethodBinding) updateLoginMethodActivity.getBinding()).accountLayout.setVisibility(8);
                ((ActivityUpdateLoginMethodBinding) updateLoginMethodActivity.getBinding()).codeInputView.etFocus();
                return;
            default:
                UiUtils.cancel();
                VerificationCountDownTimer verificationCountDownTimer2 = updateLoginMethodActivity.countDownTimer;
                if (verificationCountDownTimer2 != null) {
                    verificationCountDownTimer2.timerStart(true, 5);
                }
                ((ActivityUpdateLoginMethodBinding) updateLoginMethodActivity.getBinding()).codeLayout.setVisibility(0);
                ((ActivityUpdateLoginMethodBinding) updateLoginMethodActivity.getBinding()).accountLayout.setVisibility(8);
                ((ActivityUpdateLoginMethodBinding) updateLoginMethodActivity.getBinding()).codeInputView.etFocus();
                return;
        }
    }
}

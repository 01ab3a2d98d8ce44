/*
 * Reacts to the outcome of a Turnstile human check on the login screen. A received token triggers
 * the request that sends a login SMS code, built from the activity's country code and account.
 * Errors and expiry only show a toast, and dismissing the dialog does nothing.
 */
package com.torrozo.app.activity;

import com.hjq.toast.Toaster;
import com.torrozo.app.entity.DefaultEntity;
import com.torrozo.app.entity.SendLoginSmsRequest;
import com.torrozo.app.utils.GsonUtil;
import com.torrozo.app.utils.TurnstileHelper;
import com.torrozo.app.utils.UiUtils;

import app.api.ApiClient;

public final class LoginTurnstileListener implements TurnstileHelper.TurnstileListener {
    public final LoginActivity loginActivity;

    public LoginTurnstileListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onDialogDismissed() {
    }

    @Override
    public void onError(String error) {
        // The toast shows a fixed prefix followed by the error text reported by the check.
        Toaster.show("人机验证失败：" + error);
    }

    @Override
    public void onExpired() {
        Toaster.show("验证已过期");
    }

    @Override
    public void onTokenReceived(String token) {
        LoginActivity activity = loginActivity;
        // The progress indicator is shown before the request. LoginCallback mode 14 handles
        // success and mode 15 handles failure.
        UiUtils.showProgress(activity);
        ApiClient client = new ApiClient(20);
        // The third field is left null, and the token travels nested inside a Turnstile object.
        SendLoginSmsRequest request = new SendLoginSmsRequest(
                activity.countryCode,
                activity.inputAccount,
                null,
                new SendLoginSmsRequest.Turnstile(token));
        LoginCallback successCb = new LoginCallback(activity, 14);
        LoginCallback errorCb = new LoginCallback(activity, 15);
        client.postRequest(
                "https://gateway.example" + "/api/app/auth/send-login-sms",
                successCb,
                errorCb,
                DefaultEntity.class,
                GsonUtil.create().f(request),
                false,
                true);
    }
}

/*
 * Handles the user session chain that follows a valid token. Kind 2 stores the profile and
 * requests the user's own profile with kinds 4 and 5. The default branch stores that
 * MeProfileResponse and requests user info with kind 0. Kind 0 stores the user info, user UUID and
 * language, then uses the cached profile to open onboarding or the home page and close the
 * one-login UI. Every onError returns to the splash screen with "error".
 */
package app.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.geetest.onelogin.OneLoginHelper;
import com.torrozo.app.SessionAccessor;
import com.torrozo.app.SessionState;
import com.torrozo.app.activity.OnboardingWelcomeActivity;
import com.torrozo.app.entity.GetProfileResponse;
import com.torrozo.app.entity.MeProfileResponse;
import com.torrozo.app.entity.UserInfoResponse;
import com.torrozo.app.utils.LocalManageUtil;
import com.torrozo.app.utils.SharedPreferencesUtil;
import com.torrozo.app.utils.SwitchToActivityUtil;
import com.torrozo.app.utils.UiUtils;

import java.util.Objects;

import app.api.ApiClient;
import callback.DataCallback;
import callback.ErrorCallback;
import logging.AppLogger;
import app.login2.LoginDispatcher;
import app.util.AppUtils;

public final class UserInfoCallback implements DataCallback, ErrorCallback {

    /**
     * 0 is the user info step, 2 the profile step, and any other value the own-profile step; kinds
     * 1, 3 and 5 are created as error handlers.
     */
    public final int kind;
    public final LoginFlowController owner;

    public UserInfoCallback(LoginFlowController controller, int i) {
        this.kind = i;
        this.owner = controller;
    }

    @Override
    public void onData(Object obj) {
        switch (kind) {
            case 0:
                LoginFlowController controller = owner;
                UserInfoResponse userInfoResponse = (UserInfoResponse) obj;
                if (userInfoResponse != null && userInfoResponse.getData() != null) {
                    SessionAccessor.setUserInfo(userInfoResponse.getData());
                }
                // requireNonNull throws on a null user ID before it reaches SessionState or
                // preferences, although the user info was already stored above.
                if (!(userInfoResponse == null || userInfoResponse.getData() == null || userInfoResponse.getData().getUser() == null)) {
                    String userId = userInfoResponse.getData().getUser().getUserId();
                    Objects.requireNonNull(userId);
                    SessionState.userUuid = userId;
                    // Persists the same ID under "userUUID" so it survives beyond the in-memory
                    // SessionState.
                    SharedPreferencesUtil.getInstance().put("userUUID", SessionState.userUuid);
                    String preferredLanguage = userInfoResponse.getData().getUser().getPreferredLanguage();
                    LocalManageUtil localManageUtil = LocalManageUtil.INSTANCE;
                    String appLanguageForNet = localManageUtil.getAppLanguage(controller.activity);
                    AppLogger.tree.d("getUserInfo: preferredLanguage = " + preferredLanguage + ", appLanguage = " + appLanguageForNet, new Object[0]);
                    // The app language is saved as the selected language whatever the server's
                    // preferred language is.
                    localManageUtil.saveSelectLanguage(controller.activity, appLanguageForNet);
                    // When the server has no preferred language, the app language is sent; on
                    // success, PreferredLanguageCallback writes it into this same response.
                    if (TextUtils.isEmpty(preferredLanguage)) {
                        new ApiClient(20).setPreferredLanguage(appLanguageForNet, new PreferredLanguageCallback(userInfoResponse, appLanguageForNet), new LoginDispatcher(17));
                    }
                }
                // Navigation reads the profile from SessionState, not from this response; a null
                // profile ends the flow without navigating.
                GetProfileResponse.Data profile = SessionState.profile;
                if (profile != null) {
                    boolean isOnBroading = false;
                    // Only an explicit FALSE means onboarding: null or TRUE sends the user home.
                    if (profile.isOnboardingCompleted() != null && profile.isOnboardingCompleted().equals(Boolean.FALSE)) {
                        isOnBroading = true;
                    }
                    UiUtils.cancel();
                    Activity topActivity = AppUtils.getTopActivity();
                    // With no top activity, nothing further happens, and the one-login UI is not
                    // dismissed.
                    if (topActivity != null) {
                        SessionState.sessionHolder.syncState();
                        // The token is persisted under "dex_token" after the session holder has
                        // synced.
                        SharedPreferencesUtil.getInstance().put("dex_token", SessionState.dexToken);
                        if (isOnBroading) {
                            topActivity.startActivity(new Intent(controller.activity, OnboardingWelcomeActivity.class).putExtra("displayName", profile.getDisplayName()));
                            // After onboarding starts, the top activity is finished; the home path
                            // hands it to navToHomePage with false.
                            topActivity.finish();
                        } else {
                            SwitchToActivityUtil.INSTANCE.navToHomePage(topActivity, false);
                        }
                        // The loading indicator and the auth screen are closed only after the next
                        // screen has been started.
                        OneLoginHelper.with().stopLoading();
                        OneLoginHelper.with().dismissAuthActivity();
                        controller.loginHelper.callback.getClass();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                LoginFlowController controller3 = owner;
                GetProfileResponse getProfileResponse = (GetProfileResponse) obj;
                // The response is expected to be non-null here, because getData is called with no
                // check.
                SessionAccessor.setProfile(getProfileResponse.getData());
                new ApiClient(20).getMyProfile(new UserInfoCallback(controller3, 4), new UserInfoCallback(controller3, 5));
                return;
            default:
                LoginFlowController controller5 = owner;
                MeProfileResponse meProfileResponse = (MeProfileResponse) obj;
                SessionAccessor.setMeProfile(meProfileResponse.getData());
                // Sends the location held in SessionState with the request; NoOpErrorCallback(22)
                // is the error handler.
                new ApiClient(20).getUserInfo(SessionState.longitude, SessionState.latitude, new UserInfoCallback(controller5, 0), new androidx.constraintlayout.core.state.NoOpErrorCallback(22));
                return;
        }
    }

    @Override
    public void onError(Object obj) {
        // All three branches do the same thing: return to splash with the message "error".
        switch (kind) {
            case 1:
                LoginFlowController controller = owner;
                controller.returnToSplash("error");
                return;
            case 3:
                LoginFlowController controller2 = owner;
                controller2.returnToSplash("error");
                return;
            default:
                LoginFlowController controller3 = owner;
                controller3.returnToSplash("error");
                return;
        }

    }
}

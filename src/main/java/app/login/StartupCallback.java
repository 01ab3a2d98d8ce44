/*
 * Handles the data and errors of the startup requests, with kind choosing the step. Kind 0 checks
 * the app version and then either fetches app info (no session token) or starts the profile chain
 * in UserInfoCallback. Kind 2 stores the app info and requests the user agreement with kind 3. Any
 * other kind stores the agreement and shows the privacy popup or schedules the next screen. phone
 * and code pass unchanged through every step.
 */
package app.login;

import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.torrozo.app.SessionAccessor;
import com.torrozo.app.SessionState;
import com.torrozo.app.MainClass;
import com.torrozo.app.activity.ForceUpdateActivity;
import com.torrozo.app.entity.AppInfoResponse;
import com.torrozo.app.entity.GetAppVersionResponse;
import com.torrozo.app.entity.UserAgreementEntity;
import com.torrozo.app.utils.LocalManageUtil;
import com.torrozo.app.utils.MultiEventCallback;
import com.torrozo.app.utils.PackageUtil;
import com.torrozo.app.widget.PrivacyTermsPop;

import app.api.ApiClient;
import org.greenrobot.eventbus.EventBus;
import callback.DataCallback;
import callback.ErrorCallback;
import app.nav.DelayedNavigation;

public final class StartupCallback implements DataCallback, ErrorCallback {

    /**
     * 0 is the app version step, 2 the app info step, and any other value the user agreement step
     * (created with 3).
     */
    public final int kind;
    public final LoginFlowController owner;
    public final String phone;
    public final String code;

    public StartupCallback(LoginFlowController controller, String phone, String code, int i) {
        this.kind = i;
        this.owner = controller;
        this.phone = phone;
        this.code = code;
    }

    @Override
    public void onData(Object obj) {
        switch (kind) {
            case 0:
                LoginFlowController controller = owner;
                String versionPhone = this.phone;
                String versionCode2 = this.code;
                GetAppVersionResponse getAppVersionResponse = (GetAppVersionResponse) obj;
                // A null response or null data ends the flow here without navigation.
                if (getAppVersionResponse != null && getAppVersionResponse.getData() != null) {
                    SessionState.appVersion = getAppVersionResponse.getData();
                    long versionCode = PackageUtil.getVersionCode(MainClass.instance);
                    // Passes when compatibleVersionCode is empty or the installed code is at least
                    // that value. Example: installed 120 and compatible "130" gives 120 < 130,
                    // which opens ForceUpdateActivity. Text that is not numeric makes
                    // Long.parseLong throw NumberFormatException.
                    if (TextUtils.isEmpty(getAppVersionResponse.getData().getCompatibleVersionCode()) || versionCode >= Long.parseLong(getAppVersionResponse.getData().getCompatibleVersionCode())) {
                        // Without a session token the app info step runs; with one, the app info
                        // and agreement steps are skipped and the profile is fetched directly.
                        if (TextUtils.isEmpty(SessionState.dexToken)) {
                            controller.fetchAppInfo(versionPhone, versionCode2);
                            break;
                        }
                        // UserInfoCallback kind 2 stores the profile and continues the chain; kind
                        // 3 returns to splash on error.
                        new ApiClient(20).getUserProfile(new UserInfoCallback(controller, 2), new UserInfoCallback(controller, 3));
                        return;
                    }

                    controller.activity.startActivity(new Intent(controller.activity, ForceUpdateActivity.class));
                    com.google.android.gms.measurement.internal.CommonUtil.postClosePagesEvent(EventBus.getDefault());
                    break;
                }
                return;
            case 2:
                LoginFlowController controller2 = owner;
                String appInfoPhone = this.phone;
                String appInfoCode = this.code;
                AppInfoResponse appInfoResponse = (AppInfoResponse) obj;
                // App info is stored only when present, but the agreement request below is sent
                // either way.
                if (appInfoResponse != null && appInfoResponse.getData() != null) {
                    SessionAccessor.setAppInfo(appInfoResponse.getData());
                }
                // Kind 3 handles the agreement with the same phone and code; MultiEventCallback(5)
                // is passed as the second handler.
                new ApiClient(20).listUserAgreement(new StartupCallback(controller2, appInfoPhone, appInfoCode, 3), new MultiEventCallback(5));
                break;
            default:
                LoginFlowController controller3 = owner;
                String agreementPhone = this.phone;
                String agreementCode = this.code;
                UserAgreementEntity userAgreementEntity = (UserAgreementEntity) obj;
                FragmentActivity fragmentActivity = controller3.activity;
                if (userAgreementEntity != null && userAgreementEntity.getData() != null) {
                    // Saves the current app language as the selected language before the agreement
                    // is stored.
                    LocalManageUtil.INSTANCE.saveSelectLanguage(fragmentActivity, LocalManageUtil.INSTANCE.getAppLanguage(fragmentActivity));
                    SessionState.userAgreement = userAgreementEntity.getData();
                    // On first install the privacy terms popup takes over and receives the
                    // controller, phone and code; no delayed navigation is posted here.
                    if (SessionState.firstInstall) {
                        PopupInfo popupInfo = new PopupInfo();
                        popupInfo.a = popupInfo.b = Boolean.FALSE;
                        BasePopupView privacyTermsPop = new PrivacyTermsPop(fragmentActivity, SessionState.userAgreement, controller3, agreementPhone, agreementCode);
                        privacyTermsPop.popupInfo = popupInfo;
                        privacyTermsPop.show();
                    } else if (TextUtils.isEmpty(agreementPhone) || TextUtils.isEmpty(agreementCode)) {
                        controller3.handler.postDelayed(new PreLoginCheckTask(controller3, 1), 1500);
                    } else {
                        controller3.handler.postDelayed(new DelayedNavigation(controller3, agreementPhone, 3, agreementCode), 1500);
                    }
                    break;
                }
                // A null agreement or null data posts nothing, so no next screen is shown.
                break;
        }
    }

    @Override
    public void onError(Object obj) {
        // Ignores kind and the error object and always retries from the app info request with the
        // same phone and code.
        String phone = this.phone;
        String code = this.code;
        owner.fetchAppInfo(phone, code);
    }
}

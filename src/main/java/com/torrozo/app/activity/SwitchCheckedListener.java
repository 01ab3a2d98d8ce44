/*
 * Checked-change handler shared by five screens and chosen by the action code; the activity must
 * have the type that action casts to, or a ClassCastException is thrown. Actions 0 and 1 forward
 * the new checked state to updateConfirmButton. Actions 2 and 3 ask the screen to recompute its
 * button state without it. Any other action shows progress and posts an enable or disable request
 * for IM auto translation, with the user id as accountId. SteySupportSettingDataCallback is
 * created with 1 for enable and 2 for disable.
 */
package com.torrozo.app.activity;

import android.widget.CompoundButton;

import com.torrozo.app.SessionAccessor;
import com.torrozo.app.SessionState;
import com.torrozo.app.base.BaseVBActivity;
import com.torrozo.app.entity.DefaultEntity;
import com.torrozo.app.utils.UiUtils;

import app.api.ApiClient;

public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final int action;
    public final BaseVBActivity activity;

    public SwitchCheckedListener(BaseVBActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        int action = this.action;
        BaseVBActivity activity = this.activity;
        switch (action) {
            case 0:
                ContractExtendActivity contractExtendActivity = (ContractExtendActivity) activity;
                int extendDefault = ContractExtendActivity.DEFAULT_VALUE;
                // Only actions 0 and 1 pass isChecked on, so these screens get the new state
                // directly.
                contractExtendActivity.updateConfirmButton(isChecked);
                return;
            case 1:
                CreateOrEditRerentActivity createOrEditActivity = (CreateOrEditRerentActivity) activity;
                int rerentDefault = CreateOrEditRerentActivity.DEFAULT_INDEX;
                createOrEditActivity.updateConfirmButton(isChecked);
                return;
            case 2:
                HotelBookingPreviewActivity previewActivity = (HotelBookingPreviewActivity) activity;
                int previewState = HotelBookingPreviewActivity.DEFAULT_STATE;
                // The preview screen is given no state here; updateConfirmButton takes no
                // argument.
                previewActivity.updateConfirmButton();
                return;
            case 3:
                LoginActivity loginActivity = (LoginActivity) activity;
                int loginState = LoginActivity.initialState;
                loginActivity.updateLoginButtonState();
                return;
            default:
                SteySupportSettingActivity steySupportSettingActivity = (SteySupportSettingActivity) activity;
                int settingDefault = SteySupportSettingActivity.DEFAULT_VALUE;
                // Progress shows once for both directions, and the switch state at the moment of
                // the change picks the endpoint.
                UiUtils.showProgress(steySupportSettingActivity);
                if (isChecked) {
                    ApiClient apiClient = new ApiClient(20);
                    SessionAccessor accessor = SessionState.accessor;
                    String userId = SessionAccessor.getUserId();
                    SteySupportSettingDataCallback steySupportSettingDataCallback = new SteySupportSettingDataCallback(steySupportSettingActivity, 1);
                    MultiCallbackListener errorListener = new MultiCallbackListener(16);
                    String headerApi = "https://gateway.company.example".concat("/api/app");
                    String subUrl = "/application/enable-im-auto-translation";
                    // The body holds a single accountId entry, passed through CommonUtil.jsonBody,
                    // and the reply is parsed as DefaultEntity.
                    apiClient.postRequest(headerApi.concat(subUrl), steySupportSettingDataCallback, errorListener, DefaultEntity.class, com.google.android.gms.measurement.internal.CommonUtil.jsonBody(androidx.collection.a_2.r("accountId", userId)), true, true);
                    return;
                }
                // When the switch is turned off, this path mirrors the enable request, but it uses
                // the disable endpoint and callback action 2, and it reads the user id from the
                // session again.
                ApiClient apiClient2 = new ApiClient(20);
                SessionAccessor accessor2 = SessionState.accessor;
                String userId2 = SessionAccessor.getUserId();
                SteySupportSettingDataCallback steySupportSettingDataCallback2 = new SteySupportSettingDataCallback(steySupportSettingActivity, 2);
                MultiCallbackListener errorListener2 = new MultiCallbackListener(16);
                String headerApi2 = "https://gateway.company.example".concat("/api/app");
                String subUrl2 = "/application/disable-im-auto-translation";
                apiClient2.postRequest(headerApi2.concat(subUrl2), steySupportSettingDataCallback2, errorListener2, DefaultEntity.class, com.google.android.gms.measurement.internal.CommonUtil.jsonBody(androidx.collection.a_2.r("accountId", userId2)), true, true);
                return;
        }
    }
}

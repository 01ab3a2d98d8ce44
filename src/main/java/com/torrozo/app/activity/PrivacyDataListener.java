/*
 * Network callback for the privacy screen with two result types. Type 0 stores the fetched privacy
 * settings globally in SessionState and hands them to view d. Any other type reads the account's
 * privacy consent flag into the activity's enabled field and mirrors it in switch b.
 */
package com.torrozo.app.activity;

import com.torrozo.app.SessionState;
import com.torrozo.app.databinding.ActivityPrivacyBinding;
import com.torrozo.app.entity.GetAccountPrivacyConsentResponse;
import com.torrozo.app.entity.GetPrivacySettingResponse;

import callback.DataCallback;

public final class PrivacyDataListener implements DataCallback {
    public final int type;
    public final PrivacyActivity activity;

    public PrivacyDataListener(PrivacyActivity privacyActivity, int type) {
        this.type = type;
        this.activity = privacyActivity;
    }

    @Override // callback.DataCallback
    public final void onData(Object data) {
        switch (this.type) {
            case 0: {
                // The cast assumes a type 0 listener is only given a GetPrivacySettingResponse;
                // any other object throws ClassCastException.
                GetPrivacySettingResponse getPrivacySettingResponse = (GetPrivacySettingResponse) data;
                int code = PrivacyActivity.defaultValue;
                // The settings are stored in SessionState.privacySetting, which outlives this activity
                // and which the view reads its state from.
                SessionState.privacySetting = getPrivacySettingResponse.getData();
                ((ActivityPrivacyBinding) this.activity.getBinding()).d.setPrivacyParamBean(SessionState.privacySetting);
                return;
            }
            default: {
                GetAccountPrivacyConsentResponse getAccountPrivacyConsentResponse = (GetAccountPrivacyConsentResponse) data;
                int code = PrivacyActivity.defaultValue;
                GetAccountPrivacyConsentResponse.Data consentData = getAccountPrivacyConsentResponse.getData();
                // A missing data object counts as no consent, so the switch shows unchecked
                // instead of failing.
                this.activity.enabled = consentData != null ? consentData.getPrivacyConsent() : false;
                ((ActivityPrivacyBinding) this.activity.getBinding()).b.setChecked(this.activity.enabled);
                return;
            }
        }
    }
}

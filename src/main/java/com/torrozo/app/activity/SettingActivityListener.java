/*
 * Serves SettingActivity both as the click handler for its settings list and as the callback for
 * user agreement data. Incoming agreement data is stored in SessionState.userAgreement before the
 * activity's loadUserAgreements is called. List clicks open one of six settings screens chosen by
 * position.
 */
package com.torrozo.app.activity;

import android.content.Intent;
import android.view.View;

import callback.DataCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torrozo.app.SessionAccessor;
import com.torrozo.app.SessionState;
import com.torrozo.app.entity.UserAgreementEntity;

public final class SettingActivityListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener, DataCallback {
    public final SettingActivity activity;

    public SettingActivityListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onData(Object obj) {
        // The cast assumes the callback delivers a UserAgreementEntity. Any other type throws
        // ClassCastException.
        UserAgreementEntity userAgreementEntity = (UserAgreementEntity) obj;
        int code = SettingActivity.DEFAULT_VALUE;
        SessionAccessor accessor = SessionState.accessor;
        SessionState.userAgreement = userAgreementEntity.getData();
        this.activity.loadUserAgreements();
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        int code = SettingActivity.DEFAULT_VALUE;
        SettingActivity settingActivity = this.activity;
        // When getAntiShake().check returns true for this view, the click is dropped and nothing
        // opens.
        if (!settingActivity.getAntiShake().check(view)) {
            // Positions map to screens: 0 login method, 1 door code, 2 verification photo, 3
            // language, 4 privacy and 5 about. Any other position does nothing, so reordering the
            // list means changing this mapping too.
            if (i == 0) {
                settingActivity.startActivity(new Intent(settingActivity, LoginMethodSettingActivity.class));
            } else if (i == 1) {
                settingActivity.startActivity(new Intent(settingActivity, DoorCodeActivity.class));
            } else if (i == 2) {
                settingActivity.startActivity(new Intent(settingActivity, VerificationPhotoActivity.class));
            } else if (i == 3) {
                settingActivity.startActivity(new Intent(settingActivity, LanguageActivity.class));
            } else if (i == 4) {
                settingActivity.startActivity(new Intent(settingActivity, PrivacyActivity.class));
            } else if (i == 5) {
                settingActivity.startActivity(new Intent(settingActivity, AboutActivity.class));
            }
        }
    }
}

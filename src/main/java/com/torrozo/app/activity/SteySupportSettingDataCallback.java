/*
 * Applies server results to the Stey support settings screen, with the action code choosing which
 * request an instance answers. Action 0 reads the auto-translate setting. When it is enabled, the
 * switch is checked through setCheckedNoEvent, the language row is shown, the target language is
 * saved, and its name is shown; otherwise the switch is unchecked and the row is hidden. Action 1
 * calls UiUtils.cancel(), shows the row, and then loads the languages when currentLanguage is
 * empty or shows its name when it is not. Any other code calls UiUtils.cancel() and hides the row.
 */
package com.torrozo.app.activity;

import android.text.TextUtils;
import android.view.View;

import callback.DataCallback;
import logging.AppLogger;

import com.torrozo.app.databinding.ActivitySteySupportSettingBinding;
import com.torrozo.app.entity.DefaultEntity;
import com.torrozo.app.entity.GetImAutoTranslateResponse;
import com.torrozo.app.utils.UiUtils;

public final class SteySupportSettingDataCallback implements DataCallback {
    public final int action;
    public final SteySupportSettingActivity activity;

    public SteySupportSettingDataCallback(SteySupportSettingActivity steySupportSettingActivity, int i) {
        this.action = i;
        this.activity = steySupportSettingActivity;
    }

    @Override
    public final void onData(Object obj) {
        int i = this.action;
        SteySupportSettingActivity steySupportSettingActivity = this.activity;
        switch (i) {
            case 0:
                GetImAutoTranslateResponse getImAutoTranslateResponse = (GetImAutoTranslateResponse) obj;
                int i2 = SteySupportSettingActivity.DEFAULT_VALUE;
                GetImAutoTranslateResponse.Data data = getImAutoTranslateResponse.getData();
                // A null data block counts the same as disabled: the switch is unchecked and the
                // language row is set to GONE.
                if (data != null && data.getEnabled()) {
                    ((ActivitySteySupportSettingBinding) steySupportSettingActivity.getBinding()).switchButton.setCheckedNoEvent(true);
                    ((ActivitySteySupportSettingBinding) steySupportSettingActivity.getBinding()).ctlLang.setVisibility(View.VISIBLE);
                    // The click listener later sends this saved value as the targetLanguage extra,
                    // so the language screen opens on it.
                    steySupportSettingActivity.currentLanguage = getImAutoTranslateResponse.getData().getMyTargetLanguage();
                    StringBuilder sb = new StringBuilder("handleMessage: http");
                    sb.append(steySupportSettingActivity.currentLanguage);
                    sb.append(',');
                    sb.append(steySupportSettingActivity.languages);
                    AppLogger.INSTANCE.d(sb.toString());
                    steySupportSettingActivity.showLanguageName(steySupportSettingActivity.currentLanguage);
                    return;
                }
                ((ActivitySteySupportSettingBinding) steySupportSettingActivity.getBinding()).switchButton.setCheckedNoEvent(false);
                ((ActivitySteySupportSettingBinding) steySupportSettingActivity.getBinding()).ctlLang.setVisibility(View.GONE);
                // In the disabled path, currentLanguage keeps whatever value it had before.
                return;
            case 1:
                int i3 = SteySupportSettingActivity.DEFAULT_VALUE;
                DefaultEntity realData = (DefaultEntity) obj;
                UiUtils.cancel();
                ((ActivitySteySupportSettingBinding) steySupportSettingActivity.getBinding()).ctlLang.setVisibility(View.VISIBLE);
                // TextUtils.isEmpty is true for both null and "", so either one loads the language
                // list instead of showing a name.
                if (TextUtils.isEmpty(steySupportSettingActivity.currentLanguage)) {
                    steySupportSettingActivity.loadLanguages();
                    return;
                } else {
                    steySupportSettingActivity.showLanguageName(steySupportSettingActivity.currentLanguage);
                    return;
                }
            default:
                int i4 = SteySupportSettingActivity.DEFAULT_VALUE;
                // realData is the variable declared in case 1. All switch cases share one scope,
                // so this branch only assigns it.
                realData = (DefaultEntity) obj;
                UiUtils.cancel();
                ((ActivitySteySupportSettingBinding) steySupportSettingActivity.getBinding()).ctlLang.setVisibility(View.GONE);
                return;
        }
    }
}

/*
 * Handles taps on the Stey support settings screen. Action 0 closes it, and any other code opens
 * the preferred-language screen with the activity's currentLanguage as the target language.
 */
package com.torrozo.app.activity;

import android.content.Intent;
import android.view.View;

public final class SteySupportSettingClickListener implements View.OnClickListener {
    public final int action;
    public final SteySupportSettingActivity activity;

    public SteySupportSettingClickListener(SteySupportSettingActivity steySupportSettingActivity, int i) {
        this.action = i;
        this.activity = steySupportSettingActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        SteySupportSettingActivity steySupportSettingActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = SteySupportSettingActivity.DEFAULT_VALUE;
                steySupportSettingActivity.finish();
                return;
            default:
                int i3 = SteySupportSettingActivity.DEFAULT_VALUE;
                // currentLanguage is read at tap time, and no result comes back because
                // startActivity is used. Language changes made there only reach this screen
                // through the activity's own code.
                steySupportSettingActivity.startActivity(new Intent(steySupportSettingActivity, UserPreferredLanguageActivity.class).putExtra("targetLanguage", steySupportSettingActivity.currentLanguage));
                return;
        }
    }
}

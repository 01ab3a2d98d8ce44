/*
 * Handles clicks on the login method settings screen. Type 0 closes it, while the other types open
 * UpdateLoginMethodActivity with a type extra saying whether the mobile or the email login method
 * is being changed.
 */
package com.torrozo.app.activity;

import android.content.Intent;
import android.view.View;

public final class LoginMethodSettingClickListener implements View.OnClickListener {
    public final int type;
    public final LoginMethodSettingActivity activity;

    public LoginMethodSettingClickListener(LoginMethodSettingActivity loginMethodSettingActivity, int i) {
        this.type = i;
        this.activity = loginMethodSettingActivity;
    }

    @Override
    public final void onClick(View view) {
        LoginMethodSettingActivity settingActivity = this.activity;
        switch (this.type) {
            case 0:
                int i0 = LoginMethodSettingActivity.INITIAL_VALUE;
                settingActivity.finish();
                return;
            case 1:
                int i = LoginMethodSettingActivity.INITIAL_VALUE;
                Intent intent = new Intent(settingActivity, UpdateLoginMethodActivity.class);
                // The extra key is type, with the string value mobile or email, and the receiving
                // screen must read the same key and values. Any type other than 0 or 1 takes the
                // email path.
                intent.putExtra("type", "mobile");
                settingActivity.startActivity(intent);
                return;
            default:
                int i2 = LoginMethodSettingActivity.INITIAL_VALUE;
                Intent intent2 = new Intent(settingActivity, UpdateLoginMethodActivity.class);
                intent2.putExtra("type", "email");
                settingActivity.startActivity(intent2);
                return;
        }
    }
}

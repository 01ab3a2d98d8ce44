/*
 * Logs the user out through LogoutUtil, passing true, when the attached view is tapped.
 */
package com.torrozo.app.activity;

import android.view.View;

import com.torrozo.app.utils.LogoutUtil;

public final class SettingLogoutClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        LogoutUtil.logout(true);
    }
}

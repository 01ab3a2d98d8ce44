/*
 * Handles taps on the about screen, with the action code set at construction choosing what a tap
 * does. Action 0 opens a web page through an ACTION_VIEW intent, and action 1 closes the screen.
 * Every other code goes to the phone-call path. That path reads the CALL_PHONE authorization
 * status first: statuses 1, 2 and 3 show a permission popup, and any other status places the call.
 */
package com.torrozo.app.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.torrozo.app.utils.PermissionUtils;
import com.torrozo.app.utils.SwitchToActivityUtil;
import com.torrozo.app.widget.PermissionPop;
import com.torrozo.app.widget.PermissionToSettingPop;

public final class AboutClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. Only 0 and 1 have their own branches, so any other value, for
     * example 2 or 7, reaches the call-phone path.
     */
    public final int action;
    public final AboutActivity activity;

    public AboutClickListener(AboutActivity aboutActivity, int i) {
        this.action = i;
        this.activity = aboutActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        AboutActivity aboutActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = AboutActivity.DEFAULT_VALUE;
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                // startActivity throws ActivityNotFoundException when no app on the device can
                // handle a VIEW of this URI, because no chooser is used and nothing catches the
                // exception.
                intent.setData(Uri.parse("https://www.brand.example"));
                aboutActivity.startActivity(intent);
                return;
            case 1:
                int i3 = AboutActivity.DEFAULT_VALUE;
                aboutActivity.finish();
                return;
            default:
                int i5 = AboutActivity.DEFAULT_VALUE;
                // 1 and 3 ask for the permission, 2 sends the user to the system settings
                switch (PermissionUtils.INSTANCE.getAuthorizeStaus(aboutActivity, "android.permission.CALL_PHONE")) {
                    case 1:
                    case 3:
                        PopupInfo popupInfo = new PopupInfo();
                        // Each tap builds a new popup and a new PopupInfo, so no popup settings
                        // carry over from an earlier tap.
                        BasePopupView permissionPop = new PermissionPop(activity, "android.permission.CALL_PHONE", "about_call_phone");
                        permissionPop.popupInfo = popupInfo;
                        permissionPop.show();
                        break;
                    case 2:
                        PopupInfo settingPopupInfo = new PopupInfo();
                        BasePopupView settingPop = new PermissionToSettingPop(activity, "android.permission.CALL_PHONE");
                        settingPop.popupInfo = settingPopupInfo;
                        settingPop.show();
                        break;
                    default:
                        // Any status other than 1, 2 or 3 places the call at once, with null as
                        // the second argument.
                        SwitchToActivityUtil.INSTANCE.navToCallPhone(activity, null);
                        break;
                }

                return;
        }
    }
}

/*
 * Dispatches taps on the "me" screen's menu views by the mode given at construction. Modes 0 and 1
 * open the current user's profile, and mode 2 opens the settings screen. Any other mode handles
 * the phone-call entry: it checks the CALL_PHONE authorization status, then either shows a popup
 * or starts the call. The fragment's context or activity is read only when the tap arrives.
 */
package com.torrozo.app.fragment;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.torrozo.app.SessionAccessor;
import com.torrozo.app.activity.SettingActivity;
import com.torrozo.app.utils.PermissionUtils;
import com.torrozo.app.utils.SwitchToActivityUtil;
import com.torrozo.app.widget.PermissionPop;
import com.torrozo.app.widget.PermissionToSettingPop;

public final class MeMenuClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value other than 0, 1 and 2 takes the phone-call path.
     */
    public final int mode;
    public final MeFragment fragment;

    public MeMenuClickListener(MeFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                SwitchToActivityUtil.INSTANCE.navToProfileActivity(SessionAccessor.getUserId(), this.fragment.getContext());
                return;
            case 1:
                SwitchToActivityUtil.INSTANCE.navToProfileActivity(SessionAccessor.getUserId(), this.fragment.getContext());
                return;
            case 2:
                this.fragment.startActivity(new Intent(this.fragment.getContext(), SettingActivity.class));
                return;
            default:
                {
                    // getActivity returns null when the fragment is detached, and the tap is then
                    // ignored.
                    FragmentActivity activity = this.fragment.getActivity();
                    if (activity != null) {
                        int authorizeStatus = PermissionUtils.INSTANCE.getAuthorizeStaus(activity,
                                "android.permission.CALL_PHONE");
                        // Status 2 shows the settings popup. Status 1 or 3 falls through to the
                        // request popup below. Any other value goes straight to navToCallPhone
                        // with a null second argument.
                        if (authorizeStatus != 1) {
                            if (authorizeStatus == 2) {
                                // Permission permanently denied: point the user to the system settings
                                PopupInfo popupInfo = new PopupInfo();
                                BasePopupView popupView = new PermissionToSettingPop(activity,
                                        "android.permission.CALL_PHONE");
                                popupView.popupInfo = popupInfo;
                                popupView.show();
                                return;
                            }
                            if (authorizeStatus != 3) {
                                SwitchToActivityUtil.INSTANCE.navToCallPhone(activity, null);
                                return;
                            }
                        }
                        // Reached only for status 1 or 3. The popup gets the permission name plus
                        // the "home_call_phone" key.
                        PopupInfo popupInfo = new PopupInfo();
                        BasePopupView popupView = new PermissionPop(activity, "android.permission.CALL_PHONE",
                                "home_call_phone");
                        popupView.popupInfo = popupInfo;
                        popupView.show();
                    }
                    return;
                }
        }
    }
}

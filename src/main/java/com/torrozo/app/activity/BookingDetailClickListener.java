/*
 * Handles taps on the booking detail screen, with one listener instance per action code fixed at
 * construction. The actions close the screen, copy a text field, expand or collapse two groups of
 * detail views, or start a phone call. Every branch reads views through activity.getBinding() at
 * tap time. The call branch first asks PermissionUtils for the CALL_PHONE status. It then opens
 * one of two permission popups or hands the activity's mCurrentRatePlan to SwitchToActivityUtil.
 */
package com.torrozo.app.activity;

import android.text.TextUtils;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.torrozo.app.databinding.ActivityBookingDetailBinding;
import com.torrozo.app.utils.CopyUtil;
import com.torrozo.app.utils.ImageTools;
import com.torrozo.app.utils.PermissionUtils;
import com.torrozo.app.utils.SwitchToActivityUtil;
import com.torrozo.app.widget.PermissionPop;
import com.torrozo.app.widget.PermissionToSettingPop;

public final class BookingDetailClickListener implements View.OnClickListener {
    public final BookingDetailActivity activity;
    public final int action;

    public BookingDetailClickListener(BookingDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int action = this.action;
        BookingDetailActivity activity = this.activity;
        switch (action) {
            case 0: {
                activity.finish();
                break;
            }
            case 1: {
                CopyUtil util = CopyUtil.INSTANCE;
                // The current text of k is read at tap time and handed to CopyUtil.copyText.
                String str = ((ActivityBookingDetailBinding) activity.getBinding()).k.getText().toString();
                util.copyText(activity, str);
                break;
            }
            case 2: {
                // visible is true when j is not View.GONE (8), and then this tap collapses the
                // section by hiding A, j and s together. On expand, j is shown, while A and s are
                // shown only if their text is non-empty. Example: expanding with an empty A leaves
                // A at 8.
                boolean visible = ((ActivityBookingDetailBinding) activity.getBinding()).j.getVisibility() != 8;
                String str2 = ((ActivityBookingDetailBinding) activity.getBinding()).A.getText().toString();
                ((ActivityBookingDetailBinding) activity.getBinding()).A.setVisibility((visible || TextUtils.isEmpty(str2)) ? 8 : 0);
                ((ActivityBookingDetailBinding) activity.getBinding()).j.setVisibility(visible ? 8 : 0);
                CharSequence cs = ((ActivityBookingDetailBinding) activity.getBinding()).s.getText();
                int vis = 0;
                if (visible || TextUtils.isEmpty(cs)) {
                    vis = 8;
                }
                ((ActivityBookingDetailBinding) activity.getBinding()).s.setVisibility(vis);
                // rotateArrow receives the state before the toggle, so it gets true when
                // collapsing.
                ImageTools.rotateArrow(((ActivityBookingDetailBinding) activity.getBinding()).f, visible);
                break;
            }
            case 3: {
                // Only C's visibility decides the toggle. When C is shown, all five views go to
                // GONE; otherwise all five become VISIBLE, whatever their own current state.
                boolean visible2 = ((ActivityBookingDetailBinding) activity.getBinding()).C.getVisibility() != 8;
                ((ActivityBookingDetailBinding) activity.getBinding()).C.setVisibility(visible2 ? 8 : 0);
                ((ActivityBookingDetailBinding) activity.getBinding()).D.setVisibility(visible2 ? 8 : 0);
                ((ActivityBookingDetailBinding) activity.getBinding()).H.setVisibility(visible2 ? 8 : 0);
                ((ActivityBookingDetailBinding) activity.getBinding()).I.setVisibility(visible2 ? 8 : 0);
                ((ActivityBookingDetailBinding) activity.getBinding()).J.setVisibility(visible2 ? 8 : 0);
                ImageTools.rotateArrow(((ActivityBookingDetailBinding) activity.getBinding()).h, visible2);
                break;
            }
            default: {
                PermissionUtils permissionUtils = PermissionUtils.INSTANCE;
                String requiredPermission = String.valueOf("android.permission.CALL_PHONE");
                // The status picks the path. 1 and 3 open PermissionPop, 2 opens
                // PermissionToSettingPop, and any other value places the call directly.
                int authorizeStatus = permissionUtils.getAuthorizeStaus(activity, requiredPermission);
                if (authorizeStatus != 1) {
                    if (authorizeStatus == 2) {
                        com.lxj.xpopup.core.PopupInfo settingData = new com.lxj.xpopup.core.PopupInfo();
                        BasePopupView settingPopup = new PermissionToSettingPop(activity, requiredPermission);
                        // Each tap builds a fresh popup and attaches a new PopupInfo before
                        // show().
                        settingPopup.popupInfo = settingData;
                        settingPopup.show();
                    } else if (authorizeStatus != 3) {
                        SwitchToActivityUtil switchUtil = SwitchToActivityUtil.INSTANCE;
                        // Reached only when the status is none of 1, 2 or 3.
                        switchUtil.navToCallPhone(activity, activity.mCurrentRatePlan);
                    } else {
                        com.lxj.xpopup.core.PopupInfo permissionPopupInfo = new com.lxj.xpopup.core.PopupInfo();
                        // The third argument is the same fixed tag string used by the status-1
                        // branch.
                        BasePopupView permissionPopup = new PermissionPop(activity, requiredPermission, "booking_detail_call_phone");
                        permissionPopup.popupInfo = permissionPopupInfo;
                        permissionPopup.show();
                    }
                } else {
                    com.lxj.xpopup.core.PopupInfo popupInfo = new com.lxj.xpopup.core.PopupInfo();
                    BasePopupView permissionPopup = new PermissionPop(activity, requiredPermission, "booking_detail_call_phone");
                    permissionPopup.popupInfo = popupInfo;
                    permissionPopup.show();
                }
                break;
            }
        }
    }
}

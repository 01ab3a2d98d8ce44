/*
 * Handles the two clicks of the cancel-booking screen, chosen by the action code given at
 * construction. Action 0 closes the activity. Any other code calls the number held in the
 * activity's reservationId, first checking the CALL_PHONE permission state and showing a
 * permission popup instead when the call cannot be placed yet.
 */
package com.torrozo.app.activity;

import android.Manifest;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.torrozo.app.utils.PermissionUtils;
import com.torrozo.app.utils.SwitchToActivityUtil;
import com.torrozo.app.widget.PermissionPop;
import com.torrozo.app.widget.PermissionToSettingPop;

public final class CancelBookingClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; only 0 is matched, so every other value takes the call path.
     */
    public final int action;

    public final CancelBookingActivity activity;

    public CancelBookingClickListener(CancelBookingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                int DEFAULT_CODE = CancelBookingActivity.DEFAULT_CODE;
                activity.finish();
                return; }
            default: {
                int DEFAULT_CODE = CancelBookingActivity.DEFAULT_CODE;
                // The status is read again on each click, so a permission granted through a popup
                // takes effect on the next tap.
                int status = PermissionUtils.INSTANCE.getAuthorizeStaus(activity, Manifest.permission.CALL_PHONE);
                // 2: open the settings prompt; 1 or 3: ask for the permission; otherwise place the call
                if (status == 2) {
                    com.lxj.xpopup.core.PopupInfo popupInfo = new com.lxj.xpopup.core.PopupInfo();
                    BasePopupView popup = new PermissionToSettingPop(activity, Manifest.permission.CALL_PHONE);
                    popup.popupInfo = popupInfo;
                    popup.show();
                } else if (status == 1 || status == 3) {
                    com.lxj.xpopup.core.PopupInfo popupInfo = new com.lxj.xpopup.core.PopupInfo();
                    BasePopupView popup = new PermissionPop(activity, Manifest.permission.CALL_PHONE, "cancel_booking_call_phone");
                    popup.popupInfo = popupInfo;
                    popup.show();
                } else {
                    // reservationId holds the project's phone as set by CancelBookingDataCallback,
                    // or null when that response had no project.
                    SwitchToActivityUtil.INSTANCE.navToCallPhone(activity, activity.reservationId);
                }
            }
        }
    }

}

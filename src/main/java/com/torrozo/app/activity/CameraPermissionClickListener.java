/*
 * Handles the two camera buttons on VerificationPhotoActivity, using a camera permission status
 * captured when the listener is built. Status 0 lets the click go straight to the camera action.
 * Other statuses show a popup instead: either PermissionPop, which is given a tag naming the
 * intended action, or PermissionToSettingPop. Because the status is final, a listener created
 * before the permission changes keeps acting on the old value until it is replaced.
 */
package com.torrozo.app.activity;

import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.torrozo.app.widget.PermissionPop;
import com.torrozo.app.widget.PermissionToSettingPop;

public final class CameraPermissionClickListener implements View.OnClickListener {
    public final int type;
    public final int permissionStatus;
    public final VerificationPhotoActivity activity;

    /**
     * Note the argument order: the status comes first and the type last, unlike the other
     * listeners here, where the int type follows the activity.
     */
    public CameraPermissionClickListener(int i, VerificationPhotoActivity verificationPhotoActivity, int i2) {
        this.type = i2;
        this.permissionStatus = i;
        this.activity = verificationPhotoActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.permissionStatus;
        VerificationPhotoActivity verificationPhotoActivity = this.activity;
        switch (this.type) {
            case 0:
                int i2 = VerificationPhotoActivity.defaultCode;
                // Statuses 1 and 3 share the PermissionPop path; every other non-zero value, such
                // as 2, falls through to the settings popup.
                if (i == 0) {
                    verificationPhotoActivity.takePhoto();
                    return;
                } else if (i == 1 || i == 3) {
                    PopupInfo popupInfo = new PopupInfo();
                    BasePopupView permissionPop = new PermissionPop(verificationPhotoActivity, "android.permission.CAMERA", "take_photo");
                    permissionPop.popupInfo = popupInfo;
                    permissionPop.show();
                    return;
                } else {
                    PopupInfo popupInfo2 = new PopupInfo();
                    BasePopupView permissionToSettingPop = new PermissionToSettingPop(verificationPhotoActivity, "android.permission.CAMERA");
                    permissionToSettingPop.popupInfo = popupInfo2;
                    permissionToSettingPop.show();
                    return;
                }
            default:
                int i3 = VerificationPhotoActivity.defaultCode;
                if (i == 0) {
                    verificationPhotoActivity.resetCamera();
                    return;
                } else if (i == 1 || i == 3) {
                    PopupInfo popupInfo3 = new PopupInfo();
                    // Same status split as the photo branch, but the popup tag is start_camera and
                    // the granted path calls resetCamera instead of takePhoto.
                    BasePopupView permissionPop2 = new PermissionPop(verificationPhotoActivity, "android.permission.CAMERA", "start_camera");
                    permissionPop2.popupInfo = popupInfo3;
                    permissionPop2.show();
                    return;
                } else {
                    PopupInfo popupInfo4 = new PopupInfo();
                    BasePopupView permissionToSettingPop2 = new PermissionToSettingPop(verificationPhotoActivity, "android.permission.CAMERA");
                    permissionToSettingPop2.popupInfo = popupInfo4;
                    permissionToSettingPop2.show();
                    return;
                }
        }
    }
}

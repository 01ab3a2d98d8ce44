/*
 * Routes the three clicks of the edit-profile screen by action code. 0 asks the activity to check
 * for unsaved changes before leaving, 1 saves with false as the argument, and any other code opens
 * the profile reset popup.
 */
package com.torrozo.app.activity;

import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.torrozo.app.widget.ProfileResetPop;

public final class EditProfileClickListener implements View.OnClickListener {

    public final int action;
    public final EditProfileActivity activity;

    public EditProfileClickListener(EditProfileActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {

        switch (action) {
            case 0: {
                int defaultCode = EditProfileActivity.defaultCode;
                activity.checkUnsavedAndExit();
                return; }
            case 1: {
                int defaultCode = EditProfileActivity.defaultCode;
                activity.save(false);
                return; }
            default: {
                int defaultCode = EditProfileActivity.defaultCode;
                com.lxj.xpopup.core.PopupInfo popupInfo = new com.lxj.xpopup.core.PopupInfo();
                // Each click builds a new ProfileResetPop owned by the activity and a new
                // PopupInfo for it.
                BasePopupView popup = new ProfileResetPop(activity);
                popup.popupInfo = popupInfo;
                popup.show();
            }
        }
    }


}

/*
 * Handles the result of a login-method update request by calling UiUtils.cancel and then opening a
 * LoginMethodUpdatePop. Mode 0 passes the stored text as the second argument, with the activity's
 * nationCode as the third. Any other mode passes it alone as the fourth argument, with the others
 * null. The DefaultEntity result is cast but never read.
 */
package com.torrozo.app.activity;

import callback.DataCallback;
import com.lxj.xpopup.core.PopupInfo;
import com.torrozo.app.entity.DefaultEntity;
import com.torrozo.app.utils.UiUtils;
import com.torrozo.app.widget.LoginMethodUpdatePop;

public final class UpdateLoginMethodCallback implements DataCallback {
    /**
     * Passed to the pop in the argument position that the mode selects.
     */
    public final String text;
    public final int mode;
    public final UpdateLoginMethodActivity activity;

    public UpdateLoginMethodCallback(UpdateLoginMethodActivity updateLoginMethodActivity, String str, int i) {
        this.mode = i;
        this.activity = updateLoginMethodActivity;
        this.text = str;
    }

    @Override
    public final void onData(Object obj) {
        int i = this.mode;
        String value = this.text;
        UpdateLoginMethodActivity updateLoginMethodActivity = this.activity;
        // The cast throws ClassCastException if the callback delivers anything other than a
        // DefaultEntity.
        DefaultEntity defaultEntity = (DefaultEntity) obj;
        int code = UpdateLoginMethodActivity.ZERO;
        switch (i) {
            case 0: {
                UiUtils.cancel();
                PopupInfo popupInfo = new PopupInfo();
                // Both PopupInfo fields a and b are set to FALSE before the pop is shown, in each
                // mode.
                popupInfo.a = popupInfo.b = Boolean.FALSE;
                LoginMethodUpdatePop updatePop = new LoginMethodUpdatePop(updateLoginMethodActivity, value, updateLoginMethodActivity.nationCode, (String) null);
                updatePop.popupInfo = popupInfo;
                updatePop.show();
                return;
            }
            default: {
                UiUtils.cancel();
                PopupInfo popupInfo = new PopupInfo();
                popupInfo.a = popupInfo.b = Boolean.FALSE;
                LoginMethodUpdatePop updatePop = new LoginMethodUpdatePop(updateLoginMethodActivity, (String) null, (String) null, value);
                updatePop.popupInfo = popupInfo;
                updatePop.show();
                return;
            }
        }
    }
}

/*
 * Handles two buttons on DoorCodeActivity: type 0 asks for confirmation before a door code reset,
 * and any other type closes the screen.
 */
package com.torrozo.app.activity;

import android.view.View;

import com.torrozo.app.R;
import com.torrozo.app.widget.CustomAlertDialog;

public final class DoorCodeClickListener implements View.OnClickListener {
    public final int type;
    public final DoorCodeActivity activity;

    public DoorCodeClickListener(DoorCodeActivity doorCodeActivity, int i) {
        this.type = i;
        this.activity = doorCodeActivity;
    }

    @Override
    public final void onClick(View view) {
        DoorCodeActivity doorCodeActivity = this.activity;
        switch (this.type) {
            case 0:
                int i = DoorCodeActivity.DEFAULT_INDEX;
                int transparentFrameWindowStyle = R.style.transparentFrameWindowStyle;
                CustomAlertDialog dialog = new DoorCodeConfirmDialog(doorCodeActivity, transparentFrameWindowStyle, 0);
                dialog.setMessage(doorCodeActivity.getString(R.string.Setting_DoorCodeResetPop_Tip));
                // The Reset text goes into the cancel slot and the Cancel text into the confirm
                // slot, so swapping these calls changes which dialog callback sits behind each
                // label.
                dialog.setCancel(doorCodeActivity.getString(R.string.Button_Reset));
                dialog.setConfirm(doorCodeActivity.getString(R.string.Button_Cancel));
                dialog.show();
                return;
            default:
                int i2 = DoorCodeActivity.DEFAULT_INDEX;
                doorCodeActivity.finish();
                return;
        }
    }
}

/*
 * Message dialog for the door code screen whose confirm button finishes that activity and then
 * dismisses itself.
 */
package com.torrozo.app.activity;

import com.torrozo.app.widget.MessageDialog;

public final class DoorCodeFinishDialog extends MessageDialog {
    public final DoorCodeActivity activity;

    public DoorCodeFinishDialog(DoorCodeActivity doorCodeActivity, int i) {
        super(doorCodeActivity, i, true);
        this.activity = doorCodeActivity;
    }

    @Override
    public void onDialogConfirmClick() {
        this.activity.finish();
        dismiss();
    }
}

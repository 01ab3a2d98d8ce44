/*
 * Extends the titled message dialog so that its confirm button only dismisses the dialog; the
 * constructor passes the context and int straight to the parent.
 */
package com.torrozo.app.activity;

import android.content.Context;

import com.torrozo.app.widget.MessageDialogWithTitle;

public final class ConfirmMessageDialog extends MessageDialogWithTitle {
    public ConfirmMessageDialog(Context context, int i) {
        super(context, i);
    }

    @Override // com.torrozo.app.widget.MessageDialogWithTitle
    public final void onDialogConfirmClick() {
        dismiss();
    }
}

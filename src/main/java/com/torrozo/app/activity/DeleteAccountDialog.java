/*
 * Shows a titled message dialog for the account screen. Its cancel action closes the dialog and
 * posts a delete-user request, and the result goes to a MyAccountCallback for the same activity.
 */
package com.torrozo.app.activity;

import com.torrozo.app.entity.DefaultEntity;
import com.torrozo.app.widget.MessageWithTitleAlertDialog;
import app.api.ApiClient;

public final class DeleteAccountDialog extends MessageWithTitleAlertDialog {
    public final MyAccountActivity activity;

    public DeleteAccountDialog(MyAccountActivity myAccountActivity, int i) {
        super(myAccountActivity, i);
        this.activity = myAccountActivity;
    }

    @Override
    public final void onDialogCancelClick() {
        dismiss();
        int i = MyAccountActivity.DEFAULT_TYPE;
        ApiClient apiClient = new ApiClient(20);
        ActivityInsetsAndErrorListener errorCallback = new ActivityInsetsAndErrorListener(25);
        MyAccountCallback myAccountCallback = new MyAccountCallback(this.activity);
        // The request is sent only after dismiss(). The reply is read as DefaultEntity and handed
        // to myAccountCallback.
        apiClient.postRequest("https://gateway.example".concat("/api/app").concat("/me/setting/my-account/delete-user"), errorCallback, myAccountCallback, DefaultEntity.class, null, true, false);
    }

    @Override
    public final void onDialogConfirmClick() {
        // The confirm action only closes the dialog and sends nothing.
        dismiss();
    }
}

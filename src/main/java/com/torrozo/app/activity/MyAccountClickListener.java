/*
 * Handles taps on the my account screen, choosing the action by its code. Action 0 opens the
 * delete-account confirmation dialog, and action 1 closes the screen. Actions 2, 3 and 4 open the
 * update screen for the name, mobile number or email, each with the activity's accountData. Any
 * other code opens the preferred-language screen through the activity's result launcher and passes
 * the user's current preferred language. The language screen is the only one started for a result.
 */
package com.torrozo.app.activity;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;

import com.torrozo.app.R;
import com.torrozo.app.SessionState;
import com.torrozo.app.entity.UserInfoResponse;
import com.torrozo.app.widget.MessageWithTitleAlertDialog;

public final class MyAccountClickListener implements View.OnClickListener {
    public final int action;
    public final MyAccountActivity activity;

    public MyAccountClickListener(MyAccountActivity myAccountActivity, int i) {
        this.action = i;
        this.activity = myAccountActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        MyAccountActivity myAccountActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = MyAccountActivity.DEFAULT_TYPE;
                // The cancel slot gets the Delete label in black text, and the confirm slot gets
                // the Cancel label. All texts and the color are set before show().
                MessageWithTitleAlertDialog messageWithTitleAlertDialog = new DeleteAccountDialog(myAccountActivity, R.style.transparentFrameWindowStyle);
                messageWithTitleAlertDialog.setTvCancelColor(ContextCompat.getColor(myAccountActivity, R.color.black));
                messageWithTitleAlertDialog.setMessage(myAccountActivity.getString(R.string.MyAccount_DeletePop_Tip));
                messageWithTitleAlertDialog.setTitle(myAccountActivity.getString(R.string.MyAccount_DeletePop_Title));
                messageWithTitleAlertDialog.setCancel(myAccountActivity.getString(R.string.Button_Delete));
                messageWithTitleAlertDialog.setConfirm(myAccountActivity.getString(R.string.Button_Cancel));
                messageWithTitleAlertDialog.show();
                return;
            case 1:
                int i3 = MyAccountActivity.DEFAULT_TYPE;
                myAccountActivity.finish();
                return;
            case 2:
                int i4 = MyAccountActivity.DEFAULT_TYPE;
                // Cases 2, 3 and 4 differ only in the type extra: name, mobile or email. Each
                // sends the same accountData under the data key.
                myAccountActivity.startActivity(new Intent(myAccountActivity, UpdateMyAccountActivity.class).putExtra("type", "name").putExtra("data", myAccountActivity.accountData));
                return;
            case 3:
                int i5 = MyAccountActivity.DEFAULT_TYPE;
                myAccountActivity.startActivity(new Intent(myAccountActivity, UpdateMyAccountActivity.class).putExtra("type", "mobile").putExtra("data", myAccountActivity.accountData));
                return;
            case 4:
                int i6 = MyAccountActivity.DEFAULT_TYPE;
                myAccountActivity.startActivity(new Intent(myAccountActivity, UpdateMyAccountActivity.class).putExtra("type", "email").putExtra("data", myAccountActivity.accountData));
                return;
            default:
                // Starting through the launcher rather than startActivity lets the activity
                // receive the language screen's result. If the launcher is null, the tap does
                // nothing.
                ActivityResultLauncher<Intent> activityResultLauncher = myAccountActivity.resultLauncher;
                if (activityResultLauncher != null) {
                    Intent intent = new Intent(myAccountActivity, UserPreferredLanguageActivity.class);
                    UserInfoResponse.Data data = SessionState.userInfo;
                    UserInfoResponse.User user = null;
                    if (data != null) {
                        user = data.getUser();
                    }
                    // The extra is null whenever SessionState.userInfo, its user or the preferred
                    // language is null. For example, with userInfo still null, the screen opens
                    // with a null targetLanguage.
                    activityResultLauncher.launch(intent.putExtra("targetLanguage", user != null ? user.getMyPreferredLanguage() : null));
                    return;
                }
                return;
        }
    }
}

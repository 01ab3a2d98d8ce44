/*
 * Fills in the preferred-language label on the my account screen when a message whose what is 0
 * reaches this handler. It parses the activity's languageCode JSON into a list of
 * PreferredLanguage and stores the list on the activity. It then shows the native name of the
 * entry whose locale matches the user's preferred language. Messages with any other what value are
 * ignored.
 */
package com.torrozo.app.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.google.gson.Gson;
import com.torrozo.app.SessionState;
import com.torrozo.app.databinding.ActivityMyAccountBinding;
import com.torrozo.app.entity.PreferredLanguage;
import com.torrozo.app.entity.UserInfoResponse;
import com.torrozo.app.utils.GsonUtil;

import java.lang.reflect.Type;
import java.util.List;

public final class MyAccountHandler extends Handler {
    public final MyAccountActivity activity;

    /**
     * handleMessage updates a view, so the looper passed in must be the main looper.
     */
    public MyAccountHandler(MyAccountActivity myAccountActivity, Looper looper) {
        super(looper);
        this.activity = myAccountActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == 0) {
            GsonUtil gson = GsonUtil.create();
            // The TypeToken subclass keeps the generic list type, so Gson builds PreferredLanguage
            // items instead of plain maps.
            Type type = new PreferredLanguageListToken().getType();
            MyAccountActivity myAccountActivity = this.activity;
            // The list is stored before the preferred language is checked, so it is set even when
            // the label is left as it is.
            myAccountActivity.languages = (List) gson.fromJson(myAccountActivity.languageCode, type);
            UserInfoResponse.Data data = SessionState.userInfo;
            UserInfoResponse.User user = data != null ? data.getUser() : null;
            String myPreferredLanguage = user != null ? user.getMyPreferredLanguage() : null;
            // If there is no user or no preferred language, the label keeps its earlier text.
            if (myPreferredLanguage != null) {
                TextView textView = ((ActivityMyAccountBinding) myAccountActivity.getBinding()).tvPreferredLanguage;
                List list = myAccountActivity.languages;
                String str;
                if (list != null) {
                    Object obj = null;
                    // first language whose locale matches the preferred one, ignoring case
                    for (Object item : list) {
                        if (kotlin.text.StringsKt.equals(((PreferredLanguage) item).getLocale(), myPreferredLanguage, true)) {
                            obj = item;
                            break;
                        }
                    }
                    // A null list, no matching locale or a null native name all end in an empty
                    // label. For example, a preferred locale with no entry in the list clears the
                    // text.
                    PreferredLanguage preferredLanguage = (PreferredLanguage) obj;
                    if (preferredLanguage != null) {
                        str = preferredLanguage.getNativeName();
                        if (str == null) {
                            str = "";
                        }
                    } else {
                        str = "";
                    }
                } else {
                    str = "";
                }
                textView.setText(str);
            }
        }
    }
}

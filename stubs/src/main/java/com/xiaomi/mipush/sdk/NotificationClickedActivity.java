// Stand-in for the Mi Push SDK's NotificationClickedActivity (library not served by the registry): hands the clicked notification's intent to the app's receivers and closes.
package com.xiaomi.mipush.sdk;

import android.app.Activity;
import android.os.Bundle;

public class NotificationClickedActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            PushMessageHandler.b(this, getIntent());
        }
        finish();
    }
}

// Stand-in for the Mi Push SDK's NotificationClickedActivity (library not served by the registry): hands the clicked notification's intent to the app's receivers, opens the link the notification carries (extra "intent_uri", an Intent URI) and closes.
package com.xiaomi.mipush.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.net.URISyntaxException;

public class NotificationClickedActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            PushMessageHandler.b(this, getIntent());
            Object message = getIntent().getSerializableExtra("key_message");
            String uri = message instanceof MiPushMessage ? ((MiPushMessage) message).getExtra().get("intent_uri") : null;
            if (uri != null) {
                try {
                    startActivity(Intent.parseUri(uri, Intent.URI_INTENT_SCHEME).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (URISyntaxException e) {
                    Log.w("NotificationClicked", "not a link: " + uri, e);
                }
            }
        }
        finish();
    }
}

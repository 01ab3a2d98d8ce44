// Stand-in for the Mi Push SDK's PushServiceReceiver (library not served by the registry): passes a received push intent to the app's PushMessageReceiver subclasses.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushServiceReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PushMessageHandler.b(context, intent);
    }
}

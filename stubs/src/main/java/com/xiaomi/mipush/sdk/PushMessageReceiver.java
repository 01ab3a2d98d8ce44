// Stand-in for the Mi Push SDK's PushMessageReceiver (library not served by the registry): base of the app's receiver; hands each delivered intent to the callback for its message_type. Nothing is delivered unless something (a test) hands it a message.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    /** message_type of an intent carrying a pass-through MiPushMessage under key_message. */
    public static final int TYPE_PASS_THROUGH = 1;
    /** message_type of an intent carrying a notification MiPushMessage that arrived. */
    public static final int TYPE_NOTIFICATION_ARRIVED = 2;
    /** message_type of an intent carrying a MiPushCommandMessage under key_command. */
    public static final int TYPE_COMMAND = 3;
    /** message_type of an intent carrying a notification MiPushMessage that was clicked. */
    public static final int TYPE_NOTIFICATION_CLICKED = 4;

    @Override
    public void onReceive(Context context, Intent intent) {
        int type = intent.getIntExtra("message_type", 0);
        if (type == TYPE_COMMAND) {
            MiPushCommandMessage command = (MiPushCommandMessage) intent.getSerializableExtra("key_command");
            if (command != null && "register".equals(command.getCommand())) {
                onReceiveRegisterResult(context, command);
            }
            return;
        }
        MiPushMessage message = (MiPushMessage) intent.getSerializableExtra("key_message");
        if (message == null) {
            return;
        }
        if (type == TYPE_PASS_THROUGH) {
            onReceivePassThroughMessage(context, message);
        } else if (type == TYPE_NOTIFICATION_ARRIVED) {
            onNotificationMessageArrived(context, message);
        } else if (type == TYPE_NOTIFICATION_CLICKED) {
            onNotificationMessageClicked(context, message);
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}

// Stand-in for the Xiaomi MiPush client (minified into app.helpers; library not served by the
// registry): registering answers this app's push token on this device through the app's receiver,
// as the Mi push service would; no push is delivered, so unregistering has nothing to undo and the
// push services count as optional.
package app.helpers;

import android.content.Context;
import android.content.Intent;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.PushMessageHandler;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.Collections;
import java.util.UUID;

public final class PushAppContext {

    private static PushAppContext instance;

    private final Context context;

    private PushAppContext(Context context) {
        this.context = context;
    }

    public static synchronized PushAppContext getInstance(Context context) {
        if (instance == null) {
            instance = new PushAppContext(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    private static String regId;

    /** Registers this device: the "register" command's result, with the device's token, goes to the app's receivers. */
    public static void registerPush(Context context) {
        synchronized (PushAppContext.class) {
            if (regId == null) {
                regId = "mi-" + UUID.randomUUID().toString().replace("-", "");
            }
        }
        MiPushCommandMessage result = new MiPushCommandMessage();
        result.setCommand("register");
        result.setCommandArguments(Collections.singletonList(regId));
        result.setResultCode(0);
        Intent intent = new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE");
        intent.putExtra("message_type", PushMessageReceiver.TYPE_COMMAND);
        intent.putExtra("key_command", result);
        PushMessageHandler.b(context, intent);
    }

    /** Drops this device's push registration with the push service; nothing is delivered here. */
    public static void unregisterPush(Context context) {
    }

    /** The push services need not be declared: no push is delivered. */
    public boolean isServiceOptional() {
        return true;
    }
}

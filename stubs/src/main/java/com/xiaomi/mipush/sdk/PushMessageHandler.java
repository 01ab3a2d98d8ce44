// Stand-in for the Mi Push SDK's PushMessageHandler service (library not served by the registry): hands a push intent to the app's PushMessageReceiver subclasses declared for com.xiaomi.mipush.RECEIVE_MESSAGE.
package com.xiaomi.mipush.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.IBinder;
import android.util.Log;

import java.util.List;

public class PushMessageHandler extends Service {

    private static final String TAG = "PushMessageHandler";

    /** Delivers the intent to every PushMessageReceiver subclass of this package, on the caller's thread. */
    public static void b(Context context, Intent intent) {
        Intent query = new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE");
        query.setPackage(context.getPackageName());
        List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(query, 0);
        if (receivers == null) {
            return;
        }
        for (ResolveInfo info : receivers) {
            if (info.activityInfo == null) {
                continue;
            }
            try {
                Class<?> cls = Class.forName(info.activityInfo.name, true, context.getClassLoader());
                if (PushMessageReceiver.class.isAssignableFrom(cls)) {
                    ((PushMessageReceiver) cls.getDeclaredConstructor().newInstance()).onReceive(context, intent);
                }
            } catch (ReflectiveOperationException e) {
                Log.w(TAG, "cannot deliver to " + info.activityInfo.name, e);
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            b(this, intent);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

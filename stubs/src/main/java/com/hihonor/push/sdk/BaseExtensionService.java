// Stand-in for Honor Push's BaseExtensionService (library not served by the registry): the service that push tokens and data messages are handed to.
package com.hihonor.push.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class BaseExtensionService extends Service {

    public void onNewToken(String pushToken) {
    }

    public void onMessageReceived(HonorPushDataMsg message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

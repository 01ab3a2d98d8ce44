/*
 * Runnable that forwards an Intent. Mode 0 passes context and intent to PushMessageHandler.b. Any
 * other mode starts a service with the intent and logs the exception message instead of throwing.
 */
package app.helpers;

import android.content.Context;
import android.content.Intent;

import com.xiaomi.mipush.sdk.PushMessageHandler;

import logging.Logger;

public final class IntentDispatchTask implements Runnable {

    public final int mode;

    public final Context context;

    public final Intent intent;


    public IntentDispatchTask(Context context, Intent message, int mode) {
        this.mode = mode;
        this.context = context;
        this.intent = message;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                PushMessageHandler.b(context, intent);
                return;
            default:
                try {
                    // Any failure to start the service is logged and the task ends normally.
                    context.startService(intent);
                    return;
                } catch (Exception e) {
                    Logger.d(e.getMessage());
                    return;
                }
        }
    }
}

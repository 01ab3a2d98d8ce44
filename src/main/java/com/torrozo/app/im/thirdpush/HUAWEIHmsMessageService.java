/*
 * Handles HMS push callbacks. A new token is saved to the session and then registered with the
 * backend through PushBus with the "foreground" label. Token errors, incoming messages, and send
 * or delivery events are only written to the debug log.
 */
package com.torrozo.app.im.thirdpush;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.torrozo.app.SessionAccessor;
import com.torrozo.app.MainClass;
import com.torrozo.app.utils.PushBus;

import logging.AppLogger;

public class HUAWEIHmsMessageService extends HmsMessageService {

    @Override
    public void onNewToken(String token) {
        AppLogger.logger.d("onNewToken token="+ token);

        // The token is stored before registration starts, so the session keeps it even if
        // registerDevice throws.
        SessionAccessor.setPushToken(token);
        // Each token callback builds a new PushBus on the app's main instance, and nothing is kept
        // between calls.
        PushBus pushBus=new PushBus(MainClass.Companion.getAppMainInstance());
        pushBus.registerDevice(token,"foreground");

    }

    @Override
    public void onTokenError(Exception exception) {
        AppLogger.logger.d("onTokenError exception="+ exception);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        AppLogger.logger.d("onMessageReceived message="+ message);
    }

    @Override
    public void onMessageSent(String msgId) {
        AppLogger.logger.d("onMessageSent msgId="+ msgId);

    }

    @Override
    public void onSendError(String msgId, Exception exception) {
        AppLogger.logger.d("onSendError msgId="+ msgId);
    }

    @Override
    public void onMessageDelivered(String msgId, Exception exception) {
        AppLogger.logger.d("onMessageDelivered msgId="+ msgId);
    }



}

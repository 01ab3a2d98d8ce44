/*
 * Handles Honor push callbacks the same way as the HMS service. A refreshed token is saved to the
 * session and registered through PushBus as "foreground". Data messages are only logged with their
 * id and payload.
 */
package com.torrozo.app.im.thirdpush;

import com.hihonor.push.sdk.HonorMessageService;
import com.hihonor.push.sdk.HonorPushDataMsg;
import com.torrozo.app.SessionAccessor;
import com.torrozo.app.MainClass;
import com.torrozo.app.utils.PushBus;

import logging.AppLogger;

public class MyHonorMsgService extends HonorMessageService {

    @Override
    public void onNewToken(String pushToken) {
        AppLogger.logger.d("MyHonorMsgService onNewToken: " + pushToken);


        SessionAccessor.setPushToken(pushToken);
        PushBus pushBus=new PushBus(MainClass.Companion.getAppMainInstance());
        pushBus.registerDevice(pushToken,"foreground");
    }

    @Override
    public void onMessageReceived(HonorPushDataMsg message) {
        AppLogger.logger.d("MyHonorMsgService onMessageReceived: "
                + message.getMsgId() + "," + message.getData());
    }
}

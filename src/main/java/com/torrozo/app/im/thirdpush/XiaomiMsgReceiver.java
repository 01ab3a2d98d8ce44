/*
 * Handles Xiaomi push broadcasts. Only a register result with result code 0 stores its first
 * command argument as the push token and registers it as "foreground" through PushBus. Clicks,
 * arrivals and pass-through messages are only logged.
 */
package com.torrozo.app.im.thirdpush;

import android.content.Context;
import android.text.TextUtils;

import com.torrozo.app.SessionAccessor;
import com.torrozo.app.MainClass;
import com.torrozo.app.utils.PushBus;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

import logging.AppLogger;

public class XiaomiMsgReceiver extends PushMessageReceiver {
    public String regId;

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        AppLogger.logger.d("onReceivePassThroughMessage is called. ");
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        AppLogger.logger.d("onNotificationMessageClicked miPushMessage "+message.toString());
        // The "ext" key is read from the message's extra map. A missing or empty value only logs a
        // warning, and nothing else happens on either branch.
        String extra=message.getExtra().get("ext");
        if(TextUtils.isEmpty(extra)){
            AppLogger.logger.w("onNotificationMessageClicked: no extra data found");
        }

    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        AppLogger.logger.d("onNotificationMessageArrived is called. ");
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        AppLogger.logger.d("onReceiveRegisterResult is called. "+message.toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // A null or empty argument list yields null. Otherwise the first argument is taken, which
        // becomes the registration id on success.
        String cmdArg1 = ((arguments != null && arguments.size() > 0)
                ? arguments.get(0) : null);
        AppLogger.logger.d("cmd: " + command+" | arg: "+cmdArg1+" | result: "+message.getResultCode()+" | reason: "+message.getReason());

        // a result code of 0 means the registration succeeded
        if (!"register".equals(command) || message.getResultCode() != 0L) {
            return;
        }
        // The field keeps the last successfully registered id and stays unchanged when a result is
        // skipped by the return above.
        regId = cmdArg1;

        AppLogger.logger.d("regId: "+regId);

        // Reached only for a successful register result.
        SessionAccessor.setPushToken(regId);
        PushBus pushBus=new PushBus(MainClass.Companion.getAppMainInstance());
        pushBus.registerDevice(regId,"foreground");

    }




}

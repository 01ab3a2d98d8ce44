/*
 * Runnable posted on the controller's main-thread handler that picks the next login screen. Kind 0
 * checks whether the OneLogin pre-fetched token is valid. If it is, one-tap login starts; if not,
 * the task reposts itself every 2000 ms and switches to SMS login on the second consecutive
 * failure. Any other kind opens LoginMethodActivity. Every path that ends the flow posts the
 * close-pages event on the default EventBus, and the task shares retryCount, handler and
 * loginHelper with its LoginFlowController.
 */
package app.login;

import android.content.Intent;

import com.geetest.onelogin.OneLoginHelper;
import com.torrozo.app.activity.LoginActivity;
import com.torrozo.app.activity.LoginMethodActivity;
import com.torrozo.app.utils.UiUtils;

import org.greenrobot.eventbus.EventBus;
import logging.AppLogger;
import app.login2.LoginDispatcher;
import app.login2.OneLoginManager;

public final class PreLoginCheckTask implements Runnable {

    /**
     * 0 runs the pre-fetch check and retry; any other value only navigates to the login method
     * screen, which StartupCallback uses with kind 1.
     */
    public final int kind;
    public final LoginFlowController owner;

    public PreLoginCheckTask(LoginFlowController controller, int i) {
        this.kind = i;
        this.owner = controller;
    }

    @Override
    public final void run() {

        switch (kind) {
            case 0:
                LoginFlowController controller = owner;
                // Double-checked lazy creation of the LoginDispatcher singleton under the class
                // lock; here the instance is only ensured to exist.
                if (LoginDispatcher.instance == null) {
                    synchronized (LoginDispatcher.class) {
                        if (LoginDispatcher.instance == null) {
                            LoginDispatcher.instance = new LoginDispatcher(0);
                        }
                    }
                }
                LoginDispatcher.instance.getClass();
                if (OneLoginHelper.with().isPreGetTokenResultValidate()) {
                    AppLogger.tree.d("nav: 预取号成功", new Object[0]);
                    OneLoginManager oneLoginManager = controller.loginHelper;
                    // Reuses the existing helper; otherwise it calls init2 and stores a new helper
                    // on the controller, so that returnToSplash and UserInfoCallback later see it.
                    if (oneLoginManager != null) {
                        oneLoginManager.startOneLogin();
                    } else {
                        OneLoginManager.init2(controller.activity);
                        controller.loginHelper = new OneLoginManager(controller.activity, controller.taskExecutor);
                        controller.loginHelper.startOneLogin();
                        controller.retryCount = 0;
                    }
                    controller.retryCount = 0;
                    // Removes any pending repost of this same runnable, so the check does not fire
                    // again after one-tap login has started.
                    controller.handler.removeCallbacks(this);
                    UiUtils.cancel();
                    com.google.android.gms.measurement.internal.CommonUtil.postClosePagesEvent(EventBus.getDefault());
                    return;
                } else {
                    OneLoginManager.init2(controller.activity);
                    AppLogger.tree.d("nav: 预取号失败", new Object[0]);
                    // Trace: the first failure sets the count to 1 and reposts after 2000 ms; if
                    // the next run also fails, the count reaches 2, is reset, and SMS login opens.
                    // A success on any run resets the count to 0.
                    controller.retryCount++;
                    // 连续两次预取号失败后改用短信登录
                    if (controller.retryCount == 2) {
                        controller.retryCount = 0;
                        controller.handler.removeCallbacks(this);
                        UiUtils.cancel();
                        // The extra asks LoginActivity to use the SMS login method.
                        controller.activity.startActivity(new Intent(controller.activity, LoginActivity.class).putExtra("loginMethod", "sms"));
                        com.google.android.gms.measurement.internal.CommonUtil.postClosePagesEvent(EventBus.getDefault());
                        return;
                    }
                    // Reposts itself; only the success path and the SMS path above remove it from
                    // the handler.
                    controller.handler.postDelayed(this, 2000);
                    return;
                }
            default:
                LoginFlowController controller2 = owner;
                controller2.activity.startActivity(new Intent(controller2.activity, LoginMethodActivity.class));
                com.google.android.gms.measurement.internal.CommonUtil.postClosePagesEvent(EventBus.getDefault());
                return;
        }
    }
}

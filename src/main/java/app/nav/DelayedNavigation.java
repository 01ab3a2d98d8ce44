package app.nav;

import android.content.Intent;

import com.torrozo.app.activity.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import app.login.LoginFlowController;

/**
 * Posted with a delay once the agreements are in: opens the temporary (username and password)
 * login with the credentials a deep link brought, and closes the pages left behind.
 */
public final class DelayedNavigation implements Runnable {

    public final LoginFlowController owner;
    public final String username;
    public final int kind;
    public final String password;

    public DelayedNavigation(LoginFlowController controller, String username, int kind, String password) {
        this.owner = controller;
        this.username = username;
        this.kind = kind;
        this.password = password;
    }

    @Override
    public final void run() {
        owner.activity.startActivity(new Intent(owner.activity, LoginActivity.class)
                .putExtra("loginMethod", "temporary")
                .putExtra("username", username)
                .putExtra("password", password));
        com.google.android.gms.measurement.internal.CommonUtil.postClosePagesEvent(EventBus.getDefault());
    }
}

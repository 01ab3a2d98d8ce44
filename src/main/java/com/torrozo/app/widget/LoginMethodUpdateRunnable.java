/*
 * Task for LoginMethodUpdatePop that, when run, calls finishAndNotify for action code 0 or
 * finishAndNotifyEmail for any other code, letting either finish step be handed on as a Runnable.
 */
package com.torrozo.app.widget;

public final class LoginMethodUpdateRunnable implements Runnable {
    public final int action;
    public final LoginMethodUpdatePop pop;

    public LoginMethodUpdateRunnable(LoginMethodUpdatePop loginMethodUpdatePop, int i) {
        this.action = i;
        this.pop = loginMethodUpdatePop;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                LoginMethodUpdatePop.finishAndNotify(this.pop);
                return;
            default:
                LoginMethodUpdatePop.finishAndNotifyEmail(this.pop);
                return;
        }
    }
}

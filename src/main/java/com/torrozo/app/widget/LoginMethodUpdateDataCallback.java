/*
 * Receives the successful DefaultEntity result of a LoginMethodUpdatePop request and passes it to
 * one of two static handlers on that popup: scheduleDismissAfterSuccess for code 0,
 * scheduleDismissAfterEmailSuccess for any other code.
 */
package com.torrozo.app.widget;

import com.torrozo.app.entity.DefaultEntity;

import callback.DataCallback;

public final class LoginMethodUpdateDataCallback implements DataCallback {
    public final int action;
    public final LoginMethodUpdatePop pop;

    public LoginMethodUpdateDataCallback(LoginMethodUpdatePop loginMethodUpdatePop, int i) {
        this.action = i;
        this.pop = loginMethodUpdatePop;
    }

    @Override
    public final void onData(Object obj) {
        switch (this.action) {
            case 0:
                // The cast assumes the request delivers a DefaultEntity; any other type throws
                // ClassCastException here.
                LoginMethodUpdatePop.scheduleDismissAfterSuccess(this.pop, (DefaultEntity) obj);
                return;
            default:
                LoginMethodUpdatePop.scheduleDismissAfterEmailSuccess(this.pop, (DefaultEntity) obj);
                return;
        }
    }
}

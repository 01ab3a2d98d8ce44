/*
 * Hands request data to the StartRerentPop it holds: action 0 runs onFirstData and any other value
 * runs onSecondData. The payload is cast to DefaultEntity, so another type throws
 * ClassCastException.
 */
package com.torrozo.app.widget;

import com.torrozo.app.entity.DefaultEntity;

import callback.DataCallback;

public final class StartRerentDataCallback implements DataCallback {

    public final int action;
    public final StartRerentPop popup;

    public StartRerentDataCallback(StartRerentPop p, int action) {
        this.action = action;
        this.popup = p;
    }

    @Override
    public void onData(Object data) {
        switch (action) {
            case 0:
                StartRerentPop.onFirstData(popup, (DefaultEntity) data);
                break;
            default:
                StartRerentPop.onSecondData(popup, (DefaultEntity) data);
                break;
        }
    }
}

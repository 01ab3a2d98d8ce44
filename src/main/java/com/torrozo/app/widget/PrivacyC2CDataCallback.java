/*
 * Hands request data to the PrivacyC2CPop it holds: action 0 runs onFirstData and any other value
 * runs onSecondData. The payload is cast to DefaultEntity first, which throws ClassCastException
 * for other types.
 */
package com.torrozo.app.widget;

import com.torrozo.app.entity.DefaultEntity;

import callback.DataCallback;

public final class PrivacyC2CDataCallback implements DataCallback {

    public final int action;
    public final PrivacyC2CPop popup;

    public PrivacyC2CDataCallback(PrivacyC2CPop p, int action) {
        this.action = action;
        this.popup = p;
    }

    @Override
    public void onData(Object data) {
        switch (action) {
            case 0:
                PrivacyC2CPop.onFirstData(popup, (DefaultEntity) data);
                break;
            default:
                PrivacyC2CPop.onSecondData(popup, (DefaultEntity) data);
                break;
        }
    }
}

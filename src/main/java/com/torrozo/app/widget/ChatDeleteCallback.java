/*
 * Forwards a delete request's result to the ChatDeletePopup it holds: data goes to onDeleteData
 * and errors to onDeleteError. Each payload is cast to DefaultEntity first, so any other type
 * throws ClassCastException.
 */
package com.torrozo.app.widget;

import com.torrozo.app.entity.DefaultEntity;

import callback.DataCallback;
import callback.ErrorCallback;

public final class ChatDeleteCallback implements DataCallback, ErrorCallback {

    public final ChatDeletePopup popup;

    public ChatDeleteCallback(ChatDeletePopup p) {
        this.popup = p;
    }

    @Override
    public void onData(Object data) {
        ChatDeletePopup.onDeleteData(popup, (DefaultEntity) data);
    }

    @Override
    public void onError(Object data) {
        ChatDeletePopup.onDeleteError(popup, (DefaultEntity) data);
    }
}

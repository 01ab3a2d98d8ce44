/*
 * Routes list-item taps and request results to static handlers on the ChatActionPopup it holds.
 * The action fixed at construction picks the handler for data and error results. Item taps ignore
 * the action.
 */
package com.torrozo.app.widget;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener;
import com.torrozo.app.entity.DefaultEntity;

import callback.DataCallback;
import callback.ErrorCallback;

public final class ChatActionPopupCallback implements DataCallback, ErrorCallback, OnItemClickListener {

    /**
     * Read against different case sets by onData and onError, so a single value selects one
     * handler on each side.
     */
    public final int action;
    public final ChatActionPopup popup;

    public ChatActionPopupCallback(ChatActionPopup p, int action) {
        this.action = action;
        this.popup = p;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        ChatActionPopup.onItemClicked(popup, adapter, view, position);
    }

    @Override
    public void onData(Object data) {
        // Actions 0, 1 and 3 have their own handlers. Any other value, 2 included, reaches
        // onFourthData.
        switch (action) {
            case 0:
                ChatActionPopup.onFirstData(popup, (DefaultEntity) data);
                break;
            case 1:
                ChatActionPopup.onSecondData(popup, (DefaultEntity) data);
                break;
            case 3:
                ChatActionPopup.onThirdData(popup, (DefaultEntity) data);
                break;
            default:
                ChatActionPopup.onFourthData(popup, (DefaultEntity) data);
                break;
        }
    }

    @Override
    public void onError(Object data) {
        // Only 2 and 4 match here, so an instance built with 0 sends errors to onThirdError. A
        // payload that is not a DefaultEntity throws ClassCastException at the cast.
        switch (action) {
            case 2:
                ChatActionPopup.onFirstError(popup, (DefaultEntity) data);
                break;
            case 4:
                ChatActionPopup.onSecondError(popup, (DefaultEntity) data);
                break;
            default:
                ChatActionPopup.onThirdError(popup, (DefaultEntity) data);
                break;
        }
    }
}

/*
 * Delivers request results to the HskpCalendarPop it holds, casting each payload to DefaultEntity
 * before the call. onData and onError match different action values.
 */
package com.torrozo.app.widget;

import com.torrozo.app.entity.DefaultEntity;

import callback.DataCallback;
import callback.ErrorCallback;

public final class HskpCalendarCallback implements DataCallback, ErrorCallback {

    public final int action;
    public final HskpCalendarPop popup;

    public HskpCalendarCallback(HskpCalendarPop p, int action) {
        this.action = action;
        this.popup = p;
    }

    @Override
    public void onData(Object data) {
        // Action 0 runs onFirstData; any other value runs onSecondData.
        switch (action) {
            case 0:
                HskpCalendarPop.onFirstData(popup, (DefaultEntity) data);
                break;
            default:
                HskpCalendarPop.onSecondData(popup, (DefaultEntity) data);
                break;
        }
    }

    @Override
    public void onError(Object data) {
        // Here 1 picks onFirstError, so an instance built with 0 sends its data to onFirstData but
        // its errors to onSecondError.
        switch (action) {
            case 1:
                HskpCalendarPop.onFirstError(popup, (DefaultEntity) data);
                break;
            default:
                HskpCalendarPop.onSecondError(popup, (DefaultEntity) data);
                break;
        }
    }
}

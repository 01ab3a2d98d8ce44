/*
 * Returns the two outcomes of a request to the CancelRerentPop it holds: success data is cast to
 * RerentCommonResponse and errors to DefaultEntity, and each is passed with the popup to its
 * static handler.
 */
package com.torrozo.app.widget;

import com.torrozo.app.entity.DefaultEntity;
import com.torrozo.app.entity.RerentCommonResponse;

import callback.DataCallback;
import callback.ErrorCallback;

public final class CancelRerentCallback implements DataCallback, ErrorCallback {
    public final CancelRerentPop pop;

    public CancelRerentCallback(CancelRerentPop cancelRerentPop) {
        this.pop = cancelRerentPop;
    }

    @Override
    public final void onData(Object obj) {
        // The cast assumes the caller delivers a RerentCommonResponse; any other type throws
        // ClassCastException here.
        CancelRerentPop.onRerentCancelResponse(this.pop, (RerentCommonResponse) obj);
    }

    @Override
    public final void onError(Object obj) {
        CancelRerentPop.onEntityReceived(this.pop, (DefaultEntity) obj);
    }
}

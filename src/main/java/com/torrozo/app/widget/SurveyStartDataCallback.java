/*
 * Passes both outcomes of a request, each cast to DefaultEntity, to static SurveyStartPop methods
 * without holding a popup: data goes to onPostStartFailed and errors to onStartSurveyResult.
 */
package com.torrozo.app.widget;

import com.torrozo.app.entity.DefaultEntity;

import callback.DataCallback;
import callback.ErrorCallback;

public final class SurveyStartDataCallback implements DataCallback, ErrorCallback {
    @Override
    public final void onData(Object obj) {
        SurveyStartPop.onPostStartFailed((DefaultEntity) obj);
    }

    @Override
    public final void onError(Object obj) {
        SurveyStartPop.onStartSurveyResult((DefaultEntity) obj);
    }
}

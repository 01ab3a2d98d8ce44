/*
 * Routes both outcomes of one request to a ProfileAILoadingPop, with no action field. Data is cast
 * to GenerateBiographyResponse for onBiographyGenerated, and errors to DefaultEntity for
 * onBiographyError. A payload of another type throws ClassCastException.
 */
package com.torrozo.app.widget;

import com.torrozo.app.entity.DefaultEntity;
import com.torrozo.app.entity.GenerateBiographyResponse;

import callback.DataCallback;
import callback.ErrorCallback;

public final class ProfileAILoadingCallback implements DataCallback, ErrorCallback {

    public final ProfileAILoadingPop popup;

    public ProfileAILoadingCallback(ProfileAILoadingPop p) {
        this.popup = p;
    }

    @Override
    public void onData(Object data) {
        ProfileAILoadingPop.onBiographyGenerated(popup, (GenerateBiographyResponse) data);
    }

    @Override
    public void onError(Object data) {
        ProfileAILoadingPop.onBiographyError(popup, (DefaultEntity) data);
    }
}

/*
 * Routes a request's success and error callbacks back to an OpenLockHelper. Success data arrives
 * as a ReservationEntity and error data as a DefaultEntity, and both go to static handlers with
 * the helper passed along.
 */
package com.torrozo.app.utils;

import com.torrozo.app.entity.DefaultEntity;
import com.torrozo.app.entity.ReservationEntity;

import callback.DataCallback;
import callback.ErrorCallback;

public final class OpenLockCallback implements DataCallback, ErrorCallback {
    public final OpenLockHelper helper;

    public OpenLockCallback(OpenLockHelper openLockHelper) {
        this.helper = openLockHelper;
    }

    @Override
    public void onData(Object obj) {
        OpenLockHelper.onReservationResponse(this.helper, (ReservationEntity) obj);
    }
    @Override
    public void onError(Object obj) {

        OpenLockHelper.onDefaultResponse(this.helper, (DefaultEntity) obj);
    }
}

/*
 * Receives location updates, logs each reading and compares it with the coordinates cached in
 * SessionState. A changed reading is stored there and sent with the current project id in a
 * user-info request, while an unchanged one leads to UiUtils.cancel(). The provider and status
 * callbacks do nothing.
 */
package com.torrozo.app;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.torrozo.app.utils.UiUtils;

import app.api.ApiClient;
import logging.AppLogger;

public final class LocationUpdateListener implements LocationListener {
    @Override // android.location.LocationListener
    public final void onLocationChanged(Location location) {
        AppLogger.AppLogger.debug("onLocationChanged: " + location.getLongitude() + ", " + location.getLatitude());
        SessionAccessor appSession = SessionState.sessionHolder;
        // At least one stored value must differ from the new reading. If both match, nothing is
        // stored or sent, and UiUtils.cancel() runs instead.
        if (SessionState.latitude != location.getLatitude() || SessionState.longitude != location.getLongitude()) {
            AppLogger.AppLogger.debug("监视地理位置变化-经纬度：" + location.getLongitude() + ", " + location.getLatitude());
            // The cache is updated before the request, so the call below reads the new values back
            // from SessionState. Note that the request takes longitude before latitude.
            SessionState.latitude = location.getLatitude();
            SessionState.longitude = location.getLongitude();
            String projectId2 = SessionAccessor.getProjectId2();
            new ApiClient(20).getUserInfo(SessionState.longitude, SessionState.latitude,
                    new androidx.constraintlayout.core.state.LocationUserInfoCallback(projectId2),
                    new androidx.constraintlayout.core.state.NoOpErrorCallback(22));
            // Returning here keeps UiUtils.cancel() for the unchanged case only.
            return;
        }
        UiUtils.cancel();
    }

    @Override // android.location.LocationListener
    public final void onProviderDisabled(String str) {
    }

    @Override // android.location.LocationListener
    public final void onProviderEnabled(String str) {
    }

    @Override // android.location.LocationListener
    public final void onStatusChanged(String str, int status, Bundle bundle) {
    }
}

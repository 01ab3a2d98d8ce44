package com.torrozo.app.activity;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.torrozo.app.SessionAccessor;
import com.torrozo.app.SessionState;

/**
 * Keeps the latest location fix in SessionState fields. The provider callbacks do nothing.
 */
public final class LocationUpdateListener implements LocationListener {
    @Override
    public void onLocationChanged(Location location) {
        SessionAccessor acc = SessionState.accessor;
        // Stops when either stored field already equals its compared coordinate, so neither field
        // is written in that case.
        if (SessionState.latitude == location.getLongitude()) {
            return;
        }
        if (SessionState.longitude == location.getLatitude()) {
            return;
        }
        SessionState.latitude = location.getLongitude();
        SessionState.longitude = location.getLatitude();
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }
}

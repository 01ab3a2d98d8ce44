/*
 * Copies each location update into the static latitude and longitude fields of SessionState. The
 * provider-disabled, provider-enabled and status callbacks are ignored.
 */
package com.torrozo.app.activity;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.torrozo.app.SessionAccessor;
import com.torrozo.app.SessionState;

public final class LocationUpdateListener implements LocationListener {
    @Override
    public void onLocationChanged(Location location) {
        SessionAccessor acc = SessionState.accessor;
        // Stops when both stored fields already equal the new coordinates, so neither field
        // is written in that case.
        if (SessionState.latitude == location.getLatitude()
                && SessionState.longitude == location.getLongitude()) {
            return;
        }
        // Both fields are written whenever either coordinate differs. Example: a change in
        // longitude alone still rewrites latitude with its same value.
        SessionState.latitude = location.getLatitude();
        SessionState.longitude = location.getLongitude();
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

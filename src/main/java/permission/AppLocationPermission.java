package permission;

import android.app.Application;

/**
 * Holds the application for the location-permission requests; MainClass sets it at start-up.
 */
public final class AppLocationPermission {

    private static final AppLocationPermission INSTANCE = new AppLocationPermission();

    public Application application;

    private AppLocationPermission() {
    }

    public static AppLocationPermission getInstance() {
        return INSTANCE;
    }
}

package observer;

import com.torrozo.app.LocationUpdateListener;

/**
 * Holds the one location listener the home screen registers and later removes.
 */
public final class AppObserver {

    private static final AppObserver INSTANCE = new AppObserver();

    public final LocationUpdateListener locationListener = new LocationUpdateListener();

    private AppObserver() {
    }

    public static AppObserver getInstance() {
        return INSTANCE;
    }
}

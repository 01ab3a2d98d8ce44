package http;

import android.app.Application;

/**
 * Holds the application for the HTTP layer (set by MainClass.onCreate).
 */
public final class DismissRunnable {
    public static Application instance;

    private DismissRunnable() {
    }
}

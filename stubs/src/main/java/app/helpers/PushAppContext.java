// Stand-in for the Xiaomi MiPush client (minified into app.helpers; library not served by the
// registry): nothing is ever registered with a push service, so unregistering has nothing to undo
// and the push services count as optional.
package app.helpers;

import android.content.Context;

public final class PushAppContext {

    private static PushAppContext instance;

    private final Context context;

    private PushAppContext(Context context) {
        this.context = context;
    }

    public static synchronized PushAppContext getInstance(Context context) {
        if (instance == null) {
            instance = new PushAppContext(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    /** Drops this device's push registration; there never is one. */
    public static void unregisterPush(Context context) {
    }

    /** The push services need not be declared: no push is delivered. */
    public boolean isServiceOptional() {
        return true;
    }
}

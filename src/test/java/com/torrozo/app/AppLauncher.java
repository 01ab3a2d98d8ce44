package com.torrozo.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import backend.BackendServer;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * Not a test: starts the app from its launcher against the backend stand-in, follows the screens
 * it opens, prints each one (activity and visible texts) and writes a screenshot of the last.
 *   mvn -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        BackendServer backend = new BackendServer();
        System.setProperty("gateway.url", "http://127.0.0.1:" + backend.start(0));
        try {
            android.content.Context app = RuntimeEnvironment.getApplication();
            host();
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
            if (found.isEmpty()) throw new AssertionError("no launcher activity in the manifest");
            Intent next = new Intent(main).setClassName(app, found.get(0).activityInfo.name);
            Activity activity = null;
            for (int screen = 0; screen < 8 && next != null; screen++) {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                activity = Robolectric.buildActivity(cls, next).setup().get();
                next = settle(activity);
                System.out.println("screen " + (screen + 1) + ": " + cls.getSimpleName() + " " + ScreenTest.texts(activity.getWindow().getDecorView()));
            }
            View root = activity.getWindow().getDecorView();
            System.out.println("screenshot: " + Screenshots.write(root, "launch").getAbsolutePath());
        } finally {
            backend.stop();
            System.clearProperty("gateway.url");
        }
    }

    /**
     * The host as a device gives it: a network with internet (Robolectric's default one lacks the
     * capability the app checks for) and Firebase set up (on a device its provider does that from
     * the google-services settings, which this build doesn't have), and the device's Java vendor,
     * which Autobahn reads to pick its Android logger.
     */
    static void host() {
        System.setProperty("java.vendor", "The Android Project");
        if (com.google.firebase.FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            com.google.firebase.FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(),
                    new com.google.firebase.FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("local").setApiKey("local").build());
        }
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        // Every device has an Android id (the app derives its device id for push from it).
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "5f2a9c7e1b3d4a60");
    }

    /** Lets the screen's timers and requests run (for up to 10 s) until it starts another screen. */
    private static Intent settle(Activity activity) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null && started.getComponent() != null) return started;
            Thread.sleep(20);
        }
        return null;
    }
}

package com.torrozo.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.socket.SocketConfig;
import backend.BackendServer;
import backend.BackendStore;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torrozo.app.activity.SplashActivity;
import com.torrozo.app.chat.WebSocketChatBus;
import io.crossbar.autobahn.websocket.WebSocketConnection;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts the backend stand-in for each test and walks screens as a user does. */
public abstract class ScreenTest {
    protected BackendServer server;
    protected final ByteArrayOutputStream serverLog = new ByteArrayOutputStream();

    @Before
    public void startBackend() throws Exception {
        server = new BackendServer(new BackendStore(), new PrintStream(serverLog, true));
        System.setProperty("gateway.url", "http://127.0.0.1:" + server.start(0));
        AppLauncher.host();
        // A fresh install: what SessionState restores from empty preferences (its statics outlive one test).
        SessionState.firstInstall = true;
        SessionState.dexToken = null;
        // Home opens a new chat socket, not kicked by the one before.
        SessionState.reconnectSuspended = false;
        SessionState.imConnected = false;
        SessionState.isKickedByOtherDevice = false;
        SessionState.conversationMap.clear();
        WebSocketChatBus.setConnection(WebSocketChatBus.getInstance(), new WebSocketConnection());
        // A new default event bus: the last test's screens, still registered on the old one, don't answer this test's posts.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // The Room tab opens its status socket, as at an app start (it opens none while the last one seems connected).
        SocketConfig.config.target = new WebSocketConnection();
    }

    @After
    public void stopBackend() throws InterruptedException {
        // The app's chat and status sockets close with the stand-in here (each closes on the main thread),
        // the chat socket without reconnecting to the next test's.
        SessionState.reconnectSuspended = true;
        server.stop();
        waitUntil(() -> !WebSocketChatBus.getConnection(WebSocketChatBus.getInstance()).isConnected()
                && !((WebSocketConnection) SocketConfig.config.target).isConnected());
        System.clearProperty("gateway.url");
    }

    /** The view with the given id in the row that shows the text, once the text is on screen. */
    static View within(Activity activity, String text, int id) throws InterruptedException {
        ArrayList<View> found = new ArrayList<>();
        waitUntil(() -> {
            activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        assertTrue(text + " never shown", !found.isEmpty());
        View row = found.get(0);
        while (row.findViewById(id) == null) row = (View) row.getParent();
        return row.findViewById(id);
    }

    /** The login code the stand-in printed for the account, once it is sent. */
    String sentCode(String account) throws InterruptedException {
        return printedCode("login code for [0-9-]*", account);
    }

    /** The code the stand-in printed for the account after the given words (a pattern), once it is sent. */
    String printedCode(String before, String account) throws InterruptedException {
        java.util.regex.Pattern sent = java.util.regex.Pattern.compile(before + java.util.regex.Pattern.quote(account) + ": (\\d+)");
        java.util.regex.Matcher m = sent.matcher("");
        if (waitUntil(() -> m.reset(serverLog.toString()).find())) return m.group(1);
        throw new AssertionError("no code was sent to " + account + "\n" + serverLog);
    }

    /** A resident whose token the app saved at an earlier login. */
    void signedIn() {
        BackendStore store = server.store();
        SessionState.dexToken = store.smsLogin("86-13800000001", store.sendSmsCode("86", "13800000001"));
        SessionState.firstInstall = false;
    }

    static Intent splash() {
        return new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
    }

    static List<String> tab(Activity home, int item) throws InterruptedException {
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigationView)).setSelectedItemId(item);
        idle(3000);
        return texts(home.getWindow().getDecorView());
    }

    /** Follows the screens the app opens, from the given one, until it reaches the wanted screen. */
    static Activity reach(Class<? extends Activity> wanted, Intent start) throws Exception {
        Intent next = start;
        for (int screen = 0; screen < 8; screen++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(cls, next).setup().get();
            if (cls == wanted) return activity;
            next = nextScreen(activity);
        }
        throw new AssertionError(wanted.getSimpleName() + " never reached");
    }

    /** The OkHttp dispatcher of the app's requests (every client MainHandlerHolder builds shares it). */
    private static okhttp3.Dispatcher requests;

    /** Runs the app's clock on by the given time, then until the requests the app made meanwhile are answered and handed on. */
    static void idle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        // However slow the machine, up to 30 s; the clock runs on at the real one's pace meanwhile.
        if (requests == null) requests = config.MainHandlerHolder.instance.builder.build().dispatcher();
        for (long giveUp = System.nanoTime() + TimeUnit.SECONDS.toNanos(30); requests.runningCallsCount() > 0 && System.nanoTime() < giveUp; ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
        }
        // What the last answered requests handed to the screen runs too.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the app until the condition holds (a condition that throws doesn't hold yet), 100 ms of
     * its clock a step: at least 200 steps and 30 s of real time, as a resident waits on a slow
     * machine or network. False if it never holds.
     */
    static boolean waitUntil(Callable<Boolean> condition) throws InterruptedException {
        long giveUp = System.nanoTime() + TimeUnit.SECONDS.toNanos(30);
        for (int step = 0; ; step++) {
            idle(100);
            try {
                if (condition.call()) return true;
            } catch (Exception | AssertionError notYet) {
                // checked again after the next step
            }
            if (step >= 200 && System.nanoTime() > giveUp) return false;
            if (step >= 200) Thread.sleep(90);
        }
    }

    /** Lets timers and requests run until the screen starts another one. */
    static Intent nextScreen(Activity activity) throws InterruptedException {
        Intent[] started = new Intent[1];
        if (waitUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null && started[0].getComponent() != null)) {
            return started[0];
        }
        throw new AssertionError("no screen was started");
    }

    static View waitForView(Activity activity, int id) throws InterruptedException {
        View[] shown = new View[1];
        if (waitUntil(() -> (shown[0] = activity.getWindow().getDecorView().findViewById(id)) != null && shown[0].isShown())) return shown[0];
        throw new AssertionError("view never shown: " + activity.getResources().getResourceName(id));
    }

    /** Whether a view comes to show exactly the text. */
    static boolean shows(Activity activity, String text) throws InterruptedException {
        return waitUntil(() -> texts(activity.getWindow().getDecorView()).contains(text));
    }

    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** The row of a list (a RecyclerView child) that shows the text. */
    static View row(Activity activity, String text) throws InterruptedException {
        ArrayList<View> found = new ArrayList<>();
        waitUntil(() -> {
            activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            found.removeIf(v -> !v.isShown());
            return !found.isEmpty();
        });
        assertTrue(text + " never shown", !found.isEmpty());
        View row = found.get(0);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        return row;
    }

    /** The view with the given id in the pop-up that shows the text, once it shows. */
    static View inPopup(Activity activity, String text, int id) throws InterruptedException {
        View[] inside = new View[1];
        waitUntil(() -> {
            java.util.ArrayList<View> found = new java.util.ArrayList<>();
            activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            for (View v : found) {
                View popup = v;
                while (popup != null && !(popup instanceof com.lxj.xpopup.core.BasePopupView)) {
                    popup = popup.getParent() instanceof View ? (View) popup.getParent() : null;
                }
                if (popup != null && popup.findViewById(id) != null) return (inside[0] = popup.findViewById(id)) != null;
            }
            return false;
        });
        if (inside[0] != null) return inside[0];
        throw new AssertionError("no pop-up shows " + text);
    }
}

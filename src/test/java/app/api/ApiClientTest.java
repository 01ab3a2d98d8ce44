/*
 * Runs ApiClient against a local BackendServer on a free port and points the gateway.url system
 * property at it, so GatewayInterceptor sends requests there. Each test gets a new server and
 * store. Teardown clears the property and the static token provider so that no state carries over
 * to the next test. Callbacks are posted to the paused main looper, so await polls and idles it
 * until one of them arrives.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import backend.BackendServer;
import backend.BackendStore;
import com.torrozo.app.entity.DefaultEntity;
import com.torrozo.app.entity.ListLoginOptionResponse;
import http.GatewayInterceptor;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.atomic.AtomicReference;
import okhttp3.HttpUrl;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** The rules the HTTP layer rests on, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ApiClientTest {
    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        // The server's log output goes into a buffer that is never read, which keeps test output
        // quiet.
        server = new BackendServer(new BackendStore(), new PrintStream(new ByteArrayOutputStream()));
        // Port 0 lets the server pick a free port; start returns the bound port, which becomes the
        // gateway base URL.
        System.setProperty("gateway.url", "http://127.0.0.1:" + server.start(0));
    }

    @After
    public void stopBackend() {
        server.stop();
        System.clearProperty("gateway.url");
        ApiClient.tokenProvider = null;
    }

    @Test
    public void errorEnvelopeReachesOnlyTheErrorCallback() throws Exception {
        // With no token the backend answers with a 401 error envelope, which must reach only the
        // error callback and leave data null.
        ApiClient.tokenProvider = null;
        AtomicReference<Object> data = new AtomicReference<>();
        AtomicReference<DefaultEntity> error = new AtomicReference<>();
        new ApiClient().listLoginOptions(data::set, error::set);
        await(data, error);
        assertNull(data.get());
        assertEquals(401, error.get().getStatus());
    }

    @Test
    public void tokenIsSentToTheConfiguredGateway() throws Exception {
        BackendStore store = server.store();
        // A valid session token comes from the store itself: send an SMS code, then log in with
        // that code.
        String code = store.sendSmsCode("86", "13800000000");
        String token = store.smsLogin("86-13800000000", code);
        ApiClient.tokenProvider = () -> token;
        AtomicReference<ListLoginOptionResponse> data = new AtomicReference<>();
        AtomicReference<DefaultEntity> error = new AtomicReference<>();
        new ApiClient().listLoginOptions(data::set, error::set);
        await(data, error);
        assertNull(error.get());
        assertNotNull(data.get());
    }

    @Test
    public void hostsStayWithoutTheSetting() {
        HttpUrl url = HttpUrl.get("https://gateway.example/api/app/application/app-info");
        // While gateway.url is set, any host is rewritten to the local server. Once the property
        // is cleared, rewrite keeps the URL's own host.
        assertEquals("127.0.0.1", GatewayInterceptor.rewrite(url).host());
        System.clearProperty("gateway.url");
        assertEquals("gateway.example", GatewayInterceptor.rewrite(url).host());
    }

    private static void await(AtomicReference<?> a, AtomicReference<?> b) throws InterruptedException {
        // Polls up to 500 times at 10 ms each (about 5 s) until either reference is set, idling
        // the main looper each round so posted callbacks run. On timeout it returns quietly and
        // leaves the assertions to fail.
        for (int i = 0; i < 500 && a.get() == null && b.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

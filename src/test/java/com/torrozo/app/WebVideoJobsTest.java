/*
 * Checks the workout video screens and the two web-page screens with their JavaScript bridges
 * under Robolectric. Video screens are checked through the URI of the current media item, read
 * from the player inside each screen's VideoPlayerView, and through playWhenReady, so no real
 * playback is needed. Web screens are checked through the shadow WebView's last loaded URL and
 * last evaluated script, and through calls to the registered bridge object's call method.
 */
package com.torrozo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;
import com.google.android.exoplayer2.Player;
import com.torrozo.app.activity.ContractActivity;
import com.torrozo.app.activity.HotelListActivity;
import com.torrozo.app.activity.SteyFitActivity;
import com.torrozo.app.activity.SteyFitClassActivity;
import com.torrozo.app.activity.TrainingActivity;
import com.torrozo.app.activity.VideoPlayerActivity;
import com.torrozo.app.activity.WebViewGameActivity;
import com.torrozo.app.activity.WebViewActivity;
import com.torrozo.app.activity.WebViewGameJsBridge;
import com.torrozo.app.activity.WebViewJsBridge;
import drarilix.ycj.videolibrary.widget.VideoPlayerView;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/** SteyFit workout videos and the embedded web pages with their JS bridges, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WebVideoJobsTest extends ScreenTest {

    /** The player of the screen's video view. */
    private static Player player(Activity screen) {
        // Reaches the ExoPlayer Player through the VideoPlayerView's inner player view.
        return ((VideoPlayerView) screen.findViewById(R.id.exo_play_context_id)).getPlayerView().getPlayer();
    }

    /** The media the screen's player was handed. */
    private static String playing(Activity screen) {
        // The URI comes from the current media item's playbackProperties, so the screen must
        // already have handed a media item to the player.
        return player(screen).getCurrentMediaItem().playbackProperties.uri.toString();
    }

    @Test
    public void steyFitListsTheServersClassesAndPlaysTheTrainerIntroTheClassIntroAndTheFullTraining() throws Exception {
        Activity fit = Robolectric.buildActivity(SteyFitActivity.class).setup().get();
        View card = row(fit, "Morning Flow Yoga");
        List<String> shown = texts(fit.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Lin Yue") && shown.contains("Max Weber") && shown.contains("Room HIIT")
                && shown.contains("20 min") && shown.contains("90 cal"));

        // The play button on the first trainer starts a VideoPlayerActivity with that trainer's
        // intro.
        fit.findViewById(R.id.iv_play1).performClick();
        Activity intro = reach(VideoPlayerActivity.class, nextScreen(fit));
        assertEquals("https://files.example/fit/media/trainer-lin-intro.mp4", playing(intro));

        card.performClick();
        Activity lesson = reach(SteyFitClassActivity.class, nextScreen(fit));
        // The class screen gets 500 ms of idle time to load its details and intro video before
        // they are read.
        idle(500);
        shown = texts(lesson.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Morning Flow Yoga") && shown.contains("Sun salutations") && shown.contains("12 min"));
        assertEquals("https://files.example/fit/media/morning-flow-intro.mp4", playing(lesson));

        lesson.findViewById(R.id.btn_start_training).performClick();
        Activity training = reach(TrainingActivity.class, nextScreen(lesson));
        idle(1500);
        assertEquals("https://files.example/fit/media/morning-flow-full.mp4", playing(training));
        assertEquals("Now: Morning Flow Yoga", ((TextView) training.findViewById(R.id.tv_now)).getText().toString());
        // The pause and play buttons come from ExoPlayer's UI resources, not the app's.
        View pause = training.findViewById(com.google.android.exoplayer2.ui.R.id.exo_pause);
        pause.performClick();
        // Pausing shows the quit-or-continue panel and clears playWhenReady; playing again hides
        // the panel and sets playWhenReady.
        assertEquals(View.VISIBLE, training.findViewById(R.id.rl_quit_continue).getVisibility());
        assertFalse(player(training).getPlayWhenReady());
        training.findViewById(com.google.android.exoplayer2.ui.R.id.exo_play).performClick();
        assertEquals(View.GONE, training.findViewById(R.id.rl_quit_continue).getVisibility());
        assertTrue(player(training).getPlayWhenReady());
        // The training is paused again so that the panel with the quit control is showing before
        // quit is tapped.
        pause.performClick();
        training.findViewById(R.id.ll_quit).performClick();
        assertTrue(training.isFinishing());
    }

    @Test
    public void theMeTabsEsgGamePageGetsTheTokenAndItsBridgeOpensTheHotelListAndReturnsHome() throws Exception {
        signedIn();
        Activity home = reach(HomeActivity.class, splash());
        tab(home, R.id.navigation_me);
        waitForView(home, R.id.ctl_esg).performClick();
        Intent opened = nextScreen(home);
        String url = opened.getStringExtra("url");
        // The URL has to start with the token in its query followed by "&", so the token is a
        // complete parameter with more parameters after it.
        assertTrue(url, url.startsWith("https://embedded.brand.example/game?token=" + SessionState.dexToken + "&"));
        Activity page = reach(WebViewGameActivity.class, opened);
        WebView web = page.findViewById(R.id.webView);
        // The screen loads the given URL with "&utm_source=Android&utm_medium=stey_app" added to
        // the end.
        assertEquals(url + "&utm_source=Android&utm_medium=stey_app", shadowOf(web).getLastLoadedUrl());
        // Once loaded, the page's local storage gets the resident's login.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("token: '" + SessionState.dexToken + "'"));

        // Calls on the object registered as "NativeEventHandler" stand in for calls from the
        // page's own script, with a method name and a JSON argument.
        WebViewGameJsBridge bridge = (WebViewGameJsBridge) shadowOf(web).getJavascriptInterface("NativeEventHandler");
        bridge.call("navigateTo", "{\"page\":\"hotelList\",\"promoCode\":\"GREEN10\"}");
        Intent hotels = nextScreen(page);
        assertEquals(HotelListActivity.class.getName(), hotels.getComponent().getClassName());
        assertEquals("GREEN10", hotels.getStringExtra("promoCode"));
        // Each handled bridge call answers the page with a script that contains "success".
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("\"success\""));

        // The ESG index is a tenant's page; this resident also leases 0806, so it opens for that lease.
        bridge.call("navigateTo", "{\"page\":\"esg_index\"}");
        Intent index = nextScreen(page);
        assertTrue(index.getStringExtra("url"), index.getStringExtra("url").contains("esgindex?reservationNumber=R20260701-0806&token="));

        // homePage closes the game page instead of starting a screen.
        bridge.call("navigateTo", "{\"page\":\"homePage\"}");
        assertTrue(waitUntil(page::isFinishing));
    }

    @Test
    public void aWebViewPagesBridgeToastsAndItsHomePageCallClosesThePage() throws Exception {
        signedIn();
        Activity contracts = Robolectric.buildActivity(ContractActivity.class).setup().get();
        // Tapping tv_btn inside the "Studio Deluxe" contract row opens that contract in
        // WebViewActivity.
        within(contracts, "Studio Deluxe", R.id.tv_btn).performClick();
        Activity page = reach(WebViewActivity.class, nextScreen(contracts));
        WebView web = page.findViewById(R.id.webView1);

        // This screen's bridge is registered as "JSCallActive".
        WebViewJsBridge bridge = (WebViewJsBridge) shadowOf(web).getJavascriptInterface("JSCallActive");
        bridge.call("toast", "Signature saved");
        idle(300);
        assertEquals("Signature saved", toastShown());
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("\"success\""));

        // A call the page gets no data for is answered all the same, and homePage closes the page.
        bridge.call("navigateTo", "{\"page\":\"homePage\"}");
        idle(300);
        // The answer goes to window.JSEventHandler.call with the method 'console' and the data
        // 'null'.
        assertEquals("javascript:window.JSEventHandler.call('console', 'null')", shadowOf(web).getLastEvaluatedJavascript());
        assertTrue(page.isFinishing());
    }

    /** The text of the latest toast. */
    private static String toastShown() {
        // Gives the first text of the toast's custom layout if it has any texts, and otherwise the
        // toast's plain text.
        Toast toast = ShadowToast.getLatestToast();
        List<String> shown = toast.getView() == null ? List.of() : texts(toast.getView());
        return shown.isEmpty() ? ShadowToast.getTextOfLatestToast() : shown.get(0);
    }
}

/*
 * Robolectric tests that drive Home's cards and pop-ups, the Settings door-code screen and the Me
 * tab, then check what the server's store holds and what the screens show. Each test signs in,
 * reaches Home through the splash screen, taps views, and waits on the store or on dialogs with
 * waitUntil. inMyRoom puts a reservation into the static SessionState so that the Settings and
 * door-code screens have a room. leaveTheRoom clears it after each test. The private helpers
 * passcodeShown, back and tapRow reach views the tests share, such as the passcode pop-up and list
 * rows.
 */
package com.torrozo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.torrozo.app.activity.DoorCodeActivity;
import com.torrozo.app.activity.SettingActivity;
import com.torrozo.app.entity.ReservationEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/** Home's cards and pop-ups and the Me tab, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeCardsJobsTest extends ScreenTest {

    /**
     * Runs after every test, including those that never call inMyRoom, so the next test always
     * starts with no current reservation.
     */
    @org.junit.After
    public void leaveTheRoom() {
        // The session's statics outlive one test.
        SessionState.currentReservation = null;
    }

    /** The text the door passcode pop-up shows, after a tap on Home's key icon. */
    private static String passcodeShown(Activity home) throws InterruptedException {
        // Opens the pop-up from Home's key icon and waits for its detail text before reading it.
        waitForView(home, R.id.iv_passcode).performClick();
        TextView detail = (TextView) waitForView(home, R.id.tv_passcode_detail);
        String shown = detail.getText().toString();
        // Closes the pop-up again so a later call on the same Home starts with no pop-up open.
        back(detail);
        return shown;
    }

    /** The back key, as the pop-up holding the view gets it. */
    private static void back(View inPopup) throws InterruptedException {
        // Climbs from the given view to the nearest XPopup BasePopupView ancestor, so the key
        // event goes to the pop-up itself rather than to an inner view.
        View popup = inPopup;
        while (!(popup instanceof com.lxj.xpopup.core.BasePopupView)) popup = (View) popup.getParent();
        popup.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        // Gives the paused looper time to run the dismissal.
        idle(300);
    }

    /** The resident's stay as the Room tab leaves it in the session (the app's current reservation). */
    private void inMyRoom() {
        // Takes project, reservation, number, space id and space name from the store's stay record
        // for u-1001. The other constructor arguments are fixed literals.
        JsonObject stay = server.store().home("u-1001", "stay");
        SessionState.currentReservation = new ReservationEntity.Reservation(true, stay.get("projectId").getAsString(),
                stay.get("reservationId").getAsString(), "2026-12-10T14:00:00Z", stay.get("reservationNumber").getAsString(),
                stay.get("spaceId").getAsString(), stay.get("spaceName").getAsString(), "checked_in", "hotel");
    }

    /** Taps the row of a list that shows the text, once it shows. */
    private static void tapRow(Activity activity, String text) throws InterruptedException {
        // Without this wait the search below could run before the list is bound and find nothing.
        within(activity, text, android.R.id.content); // waits for the text
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // findViewsWithText matches views whose text contains the given text, ignoring case, so
        // the first match is taken.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // From the matched text view, climbs until the parent is a RecyclerView, so the click
        // lands on the list's item view rather than on the label inside it.
        View row = found.get(0);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
    }

    /**
     * Checks the starting passcode on Home, resets it from Settings, and expects the new code in
     * both the result dialog and Home after a refresh.
     */
    @Test
    public void homeShowsTheDoorPasscodeAndAResetInSettingsGivesTheNewOneHomeThenShows() throws Exception {
        signedIn();
        Activity home = reach(HomeActivity.class, splash());
        idle(3000);
        // This is the store's passcode before any reset; the later waits compare against it.
        assertEquals("482913", passcodeShown(home));

        // The Settings door-code row and DoorCodeActivity need a current reservation, so one is
        // set before Settings is built.
        inMyRoom();
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tapRow(settings, settings.getString(R.string.Setting_DoorCodeLabel));
        Activity doorCode = reach(DoorCodeActivity.class, nextScreen(settings));
        View reset = doorCode.findViewById(R.id.tv_reset);
        assertTrue(reset.isEnabled());
        reset.performClick();
        // The confirmation dialog is read through ShadowDialog only after the looper has run the
        // click.
        idle(300);
        // The confirmation carries Reset on its left button.
        Dialog confirm = ShadowDialog.getLatestDialog();
        TextView resetButton = confirm.findViewById(R.id.tv_cancel);
        assertEquals(doorCode.getString(R.string.Button_Reset), resetButton.getText().toString());
        resetButton.performClick();
        // The reset goes to the server asynchronously, so the test waits for the store's passcode
        // to change before reading it.
        waitUntil(() -> !"482913".equals(server.store().home("u-1001", "passcode").get("passcode").getAsString()));
        String held = server.store().home("u-1001", "passcode").get("passcode").getAsString();
        assertNotEquals("482913", held);
        // The result dialog is polled until its text contains the code the store now holds.
        waitUntil(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(held));
        Dialog finished = ShadowDialog.getLatestDialog();
        assertTrue(texts(finished.getWindow().getDecorView()).toString(), texts(finished.getWindow().getDecorView()).contains(held));

        // Back home, a pull to refresh loads the passcode again.
        ((com.scwang.smart.refresh.layout.api.RefreshLayout) home.findViewById(R.id.refreshLayout)).autoRefresh();
        // Gives the refresh time to reload before the passcode pop-up is opened again.
        idle(3000);
        assertEquals(held, passcodeShown(home));
    }
    /**
     * Confirms the express check-out from Home's card and expects the stay's status to become
     * checked_out and the card to leave the feed.
     */
    @Test
    public void theExpressCheckOutCardChecksTheStayOutAndLeavesTheFeed() throws Exception {
        signedIn();
        Activity home = reach(HomeActivity.class, splash());
        String card = "Leaving today? Check out in one tap";
        within(home, card, R.id.ctl_express_checkout).performClick();
        inPopup(home, "Ready to check out?", R.id.tv_confirm).performClick();
        waitUntil(() -> "checked_out".equals(server.store().home("u-1001", "stay").get("status").getAsString()));
        // The server log is the assertion message, so a failure shows the requests that were made.
        assertEquals(serverLog.toString(), "checked_out", server.store().home("u-1001", "stay").get("status").getAsString());
        // The home feed reloads after the check-out; the card is gone.
        idle(4000);
        java.util.List<String> feed = texts(home.getWindow().getDecorView());
        // Feed text must still include "Rooftop yoga", which shows the feed reloaded, and must no
        // longer include the card's text.
        assertTrue(feed.toString(), feed.contains("Rooftop yoga") && !feed.contains(card));
    }
    /**
     * Publishing privacy version 6 makes Home offer the policy. Agreeing must store 6 for privacy
     * only.
     */
    @Test
    public void aNewerPrivacyPolicyIsShownOnHomeAndAgreeingIsStored() throws Exception {
        server.store().publishAgreement("privacy", 6);
        signedIn();
        Activity home = reach(HomeActivity.class, splash());
        // Home asks for the agreements a few seconds after it opens.
        inPopup(home, "Privacy Policy", R.id.btn_agree).performClick();
        waitUntil(() -> server.store().agreedVersion("u-1001", "privacy") == 6);
        assertEquals(6, server.store().agreedVersion("u-1001", "privacy"));
        // Terms stays at version 3, so agreeing to one policy does not touch the other.
        assertEquals(3, server.store().agreedVersion("u-1001", "terms"));
        // After the agreement, the store's userAgreements list for u-1001 must be empty.
        assertTrue(server.store().agreements("u-1001").getAsJsonArray("userAgreements").isEmpty());
    }
    @Test
    public void theSurveyIconOpensTheSurveyPageTheServerGivesAndTheStartIsStored() throws Exception {
        // Starts survey sv-2026-q4 on project p-sh-1 in the store, so Home's survey icon has a
        // survey to offer.
        server.store().launchSurvey("p-sh-1", "sv-2026-q4");
        signedIn();
        Activity home = reach(HomeActivity.class, splash());
        waitForView(home, R.id.iv_survey).performClick();
        // Waits for the pop-up that shows "50" and takes its confirm view.
        View start = inPopup(home, "50", R.id.ctl_confirm);
        start.performClick();
        android.content.Intent page = nextScreen(home);
        // The intent is checked before the screen is built, so a wrong target fails here with a
        // clear class-name mismatch.
        assertEquals(com.torrozo.app.activity.WebViewSurveyActivity.class.getName(), page.getComponent().getClassName());
        Activity survey = reach(com.torrozo.app.activity.WebViewSurveyActivity.class, page);
        android.webkit.WebView web = survey.findViewById(R.id.webView);
        // The WebView's last loaded URL must end with the survey id the store launched.
        assertEquals("https://survey.brand.example/s/sv-2026-q4", org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl());
        // The start is recorded asynchronously, so the test waits for any status before checking
        // that it is "started".
        waitUntil(() -> server.store().surveyStatus("u-1001", "sv-2026-q4") != null);
        assertEquals("started", server.store().surveyStatus("u-1001", "sv-2026-q4"));
    }
    /**
     * Reads the Me tab's counters and follows its game tool and event card.
     */
    @Test
    public void theMeTabShowsTheServersCountersAndItsToolsOpenTheirPages() throws Exception {
        signedIn();
        Activity home = reach(HomeActivity.class, splash());
        idle(3000);
        java.util.List<String> me = tab(home, R.id.navigation_me);
        // The counters /me/get-occurrences gives: ESG points and the next community event.
        assertTrue(me.toString(), me.contains("12") && me.contains("Rooftop yoga"));
        tapRow(home, home.getString(R.string.Me_SteyFitLabel));
        android.content.Intent page = nextScreen(home);
        assertEquals(com.torrozo.app.activity.WebViewGameActivity.class.getName(), page.getComponent().getClassName());
        // The URL extra must hold the game path with the session's dexToken as the token query
        // parameter.
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").contains(com.torrozo.app.constant.JsConstants.PATH_T2_STEYFIT + "?token=" + SessionState.dexToken));
        within(home, "Rooftop yoga", R.id.ctl_event).performClick();
        // The event card is found by the event's name and must open MyEventActivity.
        assertEquals(com.torrozo.app.activity.MyEventActivity.class.getName(), nextScreen(home).getComponent().getClassName());
    }
    /**
     * Checks out first, then tries a door-code reset. The server refuses it, the app shows a
     * toast, and the stored passcode stays the same.
     */
    @Test
    public void afterCheckOutTheServerRefusesADoorCodeResetAndTheAppShowsWhy() throws Exception {
        signedIn();
        Activity home = reach(HomeActivity.class, splash());
        within(home, "Leaving today? Check out in one tap", R.id.ctl_express_checkout).performClick();
        inPopup(home, "Ready to check out?", R.id.tv_confirm).performClick();
        // The reset must come after the stay is checked_out, so the test waits for the store
        // before opening the door-code screen.
        waitUntil(() -> "checked_out".equals(server.store().home("u-1001", "stay").get("status").getAsString()));
        // DoorCodeActivity is built directly here, so it needs the reservation in the session as
        // it would be from Settings.
        inMyRoom();
        Activity doorCode = Robolectric.buildActivity(DoorCodeActivity.class).setup().get();
        doorCode.findViewById(R.id.tv_reset).performClick();
        idle(300);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel)).performClick();
        // waitUntil's result is asserted, so a toast that never shows fails the test here.
        assertTrue(waitUntil(() -> org.robolectric.shadows.ShadowToast.showedToast("You can't reset the door code of this room")));
        // The refused reset leaves the starting passcode in the store.
        assertEquals("482913", server.store().home("u-1001", "passcode").get("passcode").getAsString());
    }
}

/*
 * Starts the app at SplashActivity under Robolectric and follows each route the start can take.
 * These are the agreements of a fresh install, a forced update, the no-network panel, a saved
 * token leading to Home, logout, the SMS, email and temporary logins, and onboarding. Screens are
 * chained by reading the intent the current screen started and building the next screen with it.
 * The backend store is set up before a start and read afterward to see what it kept.
 * SessionState's static fields carry the token between the test and the app.
 */
package com.torrozo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import backend.BackendStore;
import com.torrozo.app.activity.ForceUpdateActivity;
import com.torrozo.app.activity.LoginMethodActivity;
import com.torrozo.app.activity.OnboardingFillInActivity;
import com.torrozo.app.activity.OnboardingWelcomeActivity;
import com.torrozo.app.activity.SplashActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/** The app started from its launcher, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartPathTest extends ScreenTest {
    /**
     * With no token set, the splash shows the agreements dialog, and agreeing starts the login
     * method screen directly.
     */
    @Test
    public void freshInstallAgreesThenReachesTheLoginMethodScreen() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View agree = waitForView(splash, R.id.btn_agree);
        assertTrue(texts(splash.getWindow().getDecorView()).contains("Terms of Service"));
        agree.performClick();
        assertEquals(LoginMethodActivity.class.getName(), nextScreen(splash).getComponent().getClassName());
    }

    @Test
    public void aServerRequiringANewerAppOpensForceUpdate() throws Exception {
        // Requiring version "2" puts the server's minimum above the app's version, which the
        // settings test shows as 1.0, so the start ends at ForceUpdateActivity.
        server.store().requireVersion("2");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Activity update = reach(ForceUpdateActivity.class, nextScreen(splash));
        // Update opens the download of the release the server names.
        update.findViewById(R.id.tv_update).performClick();
        // The download intent is read from the application's shadow, and its URL is the release
        // address the server gave.
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://download.brand.example/android/torrozo.apk", download.getDataString());
    }

    @Test
    public void theErrorExtraShowsTheNoNetworkPanelAndRefreshRetries() throws Exception {
        // The "error" extra alone brings up the no-network panel, without any real network
        // failure.
        Intent intent = new Intent().putExtra("error", "error");
        Activity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        idle(2000);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.ctl_no_network).getVisibility());
        splash.findViewById(R.id.tv_refresh).performClick();
        // The retry runs the start again: the agreements pop-up of a fresh install follows.
        assertNotNull(waitForView(splash, R.id.btn_agree));
    }

    @Test
    public void aSavedTokenGoesHomeWhereEachTabShowsWhatTheServerHolds() throws Exception {
        // tab() returns the texts shown after switching, so each tab is checked against the
        // store's data.
        signedIn();
        Activity home = reach(HomeActivity.class, splash());
        idle(3000);
        List<String> homeTab = texts(home.getWindow().getDecorView());
        assertTrue(homeTab.toString(), homeTab.contains("Stay longer, pay less") && homeTab.contains("Rooftop yoga"));
        // The Service tab's title names the resident's project, as Home's header does.
        List<String> service = tab(home, R.id.navigation_servicecenter);
        // The title holds the project name and "Service" on two lines, joined by a newline.
        assertTrue(service.toString(), service.contains("Havenry Stey Jing'an\nService"));
        assertTrue(tab(home, R.id.navigation_iot).contains("Room"));
        List<String> community = tab(home, R.id.navigation_community);
        assertTrue(community.toString(), community.contains("18 active Steyers") && community.contains("Hosted by Mia"));
        List<String> me = tab(home, R.id.navigation_me);
        assertTrue(me.toString(), me.contains("320.50") && me.contains("LinW"));
    }

    @Test
    public void loggingOutFromSettingsDropsTheTokenAndLeadsToTheLoginScreen() throws Exception {
        signedIn();
        Activity settings = Robolectric.buildActivity(com.torrozo.app.activity.SettingActivity.class).setup().get();
        // The token is checked right after the tap with no idle time, so it must be cleared during
        // the click; either null or empty counts.
        settings.findViewById(R.id.tv_logout).performClick();
        assertTrue(SessionState.dexToken == null || SessionState.dexToken.isEmpty());
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // With the token gone, the restarted splash ends at the login method screen.
        assertNotNull(reach(LoginMethodActivity.class, restart));
    }

    @Test
    public void phoneLoginFallsBackFromOneTapToAnSmsCodeThatLogsIn() throws Exception {
        Activity methods = loginMethods();
        methods.findViewById(R.id.ll_mobile).performClick();
        // One-tap sign-in reports no pre-token twice (its stand-in is unavailable): SMS code login opens.
        Intent next = nextScreen(methods);
        assertEquals(com.torrozo.app.activity.LoginActivity.class.getName(), next.getComponent().getClassName());
        // The "loginMethod" extra set to "sms" is what selects the SMS code form on LoginActivity.
        assertEquals("sms", next.getStringExtra("loginMethod"));
        com.torrozo.app.activity.LoginActivity login =
                (com.torrozo.app.activity.LoginActivity) reach(com.torrozo.app.activity.LoginActivity.class, next);
        login.findViewById(R.id.tv_country).performClick();
        // The country is chosen in the list, and the tap lands on the row's view_top inside the
        // row that reads "China(+86)".
        within(reach(com.torrozo.app.activity.CountryListActivity.class, nextScreen(login)), "China(+86)", R.id.view_top).performClick();
        ((TextView) login.findViewById(R.id.et_option1)).setText("13800000001");
        ((android.widget.CompoundButton) login.findViewById(R.id.cb_agree)).setChecked(true);
        assertTrue(login.findViewById(R.id.tv_login).isEnabled());
        login.findViewById(R.id.tv_login).performClick();
        idle(300);
        // The captcha comes first; the code is sent once it is passed.
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // onComplete is called directly with the code the server sent to that number, which hands
        // the code to the login screen.
        login.onComplete(sentCode("13800000001"));
        assertNotNull(reach(HomeActivity.class, nextScreen(login)));
        assertEquals("u-1001", server.store().userIdForToken(SessionState.dexToken));
    }

    @Test
    public void anEmailCodeLogsInAndAWrongCodeStaysOnTheScreen() throws Exception {
        Activity methods = loginMethods();
        methods.findViewById(R.id.ll_email).performClick();
        com.torrozo.app.activity.LoginActivity login =
                (com.torrozo.app.activity.LoginActivity) reach(com.torrozo.app.activity.LoginActivity.class, nextScreen(methods));
        ((TextView) login.findViewById(R.id.et_option1)).setText("lin@mail.example");
        ((android.widget.CompoundButton) login.findViewById(R.id.cb_agree)).setChecked(true);
        login.findViewById(R.id.tv_login).performClick();
        String code = sentCode("lin@mail.example");
        android.view.ViewGroup boxes = (android.view.ViewGroup) waitForView(login, R.id.verify_code);
        // The wrong code always differs from the real one: if the real code is "000000" it types
        // "111111", otherwise it types "000000".
        type(boxes, code.equals("000000") ? "111111" : "000000");
        // The result of waitUntil is not asserted here; the assertEquals on the next line reports
        // the failure instead.
        waitUntil(() -> "The verification code is wrong or expired".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals("The verification code is wrong or expired", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // A wrong code starts no screen.
        assertEquals(null, shadowOf(login).getNextStartedActivity());
        // The wrong code is cleared from the boxes typed in.
        assertEquals("", ((TextView) boxes.getChildAt(0)).getText().toString());
        // The real code is typed into the boxes that the wrong code left cleared.
        type(boxes, code);
        assertNotNull(reach(HomeActivity.class, nextScreen(login)));
        assertEquals(server.store().userIdForToken(SessionState.dexToken), "u-1001");
    }

    @Test
    public void aTemporaryUsernameAndPasswordTypedOnItsScreenLogIn() throws Exception {
        Activity methods = loginMethods();
        methods.findViewById(R.id.tv_temporary).performClick();
        Activity login = reach(com.torrozo.app.activity.LoginActivity.class, nextScreen(methods));
        ((TextView) login.findViewById(R.id.et_option1)).setText("guest1031");
        ((TextView) login.findViewById(R.id.et_option2)).setText("T3mp-1031");
        ((android.widget.CompoundButton) login.findViewById(R.id.cb_agree)).setChecked(true);
        login.findViewById(R.id.tv_login).performClick();
        assertNotNull(reach(HomeActivity.class, nextScreen(login)));
        assertEquals("u-1031", server.store().userIdForToken(SessionState.dexToken));
        // The password is not written to the device's preferences.
        assertFalse(login.getSharedPreferences("stey_preferences", 0).getAll().containsValue("T3mp-1031"));
    }

    @Test
    public void aNewResidentWalksTheOnboardingPagesToHomeAndTheServerHoldsTheEntries() throws Exception {
        BackendStore store = server.store();
        // A resident newly created by email login has not finished onboarding, so the start ends
        // at the welcome page.
        SessionState.dexToken = store.emailLogin("nora@mail.example", store.sendEmailCode("nora@mail.example"));
        SessionState.firstInstall = false;
        Activity welcome = reach(OnboardingWelcomeActivity.class, splash());
        String greeting = ((TextView) welcome.findViewById(R.id.tv_name)).getText().toString();
        welcome.findViewById(R.id.tv_start).performClick();
        OnboardingFillInActivity fill = (OnboardingFillInActivity) reach(OnboardingFillInActivity.class, nextScreen(welcome));
        TextView name = (TextView) waitForView(fill, R.id.et_display_name);
        // The welcome greets the resident by the name the name page then offers.
        assertEquals("Hi, " + name.getText(), greeting);
        name.setText("Nora");
        fill.findViewById(R.id.tv_female).performClick();
        fill.findViewById(R.id.ll_birthday).performClick();
        idle(300);
        // The birthday picker opens on today; Confirm takes it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        // The expected birthday is today's date in yyyy-MM-dd form, because Confirm takes the
        // picker's opening date.
        String birthday = android.text.format.DateFormat.format("yyyy-MM-dd", new java.util.Date()).toString();
        fill.findViewById(R.id.ll_country).performClick();
        Intent pick = nextScreen(fill);
        Activity nationalities = reach(com.torrozo.app.activity.NationalityActivity.class, pick);
        // Finds Sweden's index in SessionState.pendingList by its English name, so the list can be
        // scrolled until its row is laid out before within() looks for it.
        int sweden = 0;
        while (!SessionState.pendingList.get(sweden).getNameEN().equals("Sweden")) sweden++;
        ((androidx.recyclerview.widget.RecyclerView) nationalities.findViewById(R.id.recyclerView)).scrollToPosition(sweden);
        within(nationalities, "Sweden", R.id.view_top).performClick();
        nationalities.findViewById(R.id.iv_back).performClick();
        // The nationality screen's result code and intent are delivered to the fill-in screen by
        // hand through receiveResult, since the two screens were built separately.
        shadowOf(fill).receiveResult(pick, shadowOf(nationalities).getResultCode(), shadowOf(nationalities).getResultIntent());
        // The pages are numbered from 0, so each call moves from page n-1 to page n, up to the
        // summary on page 5.
        onboardingNext(fill, 1);
        onboardingNext(fill, 2); // the default avatar and an empty gallery
        for (String interest : new String[] {"Running", "Yoga", "Swimming"}) within(fill, interest, R.id.ctl_root).performClick();
        onboardingNext(fill, 3);
        // Each answer is picked and then confirmed with tv_update before the next one is picked.
        for (String choice : new String[] {"brunch with friends", "Lisbon", "design"}) {
            within(fill, choice, R.id.view_top).performClick();
            fill.findViewById(R.id.tv_update).performClick();
        }
        onboardingNext(fill, 4); // the AI bio is generated from the answers
        onboardingNext(fill, 5);
        // The summary counts the three interests picked.
        TextView picked = (TextView) waitForView(fill, R.id.tv_interest_num);
        waitUntil(() -> picked.getText().length() > 0);
        assertEquals("3", picked.getText().toString());
        fill.findViewById(R.id.tv_next).performClick();
        assertEquals(HomeActivity.class.getName(), nextScreen(fill).getComponent().getClassName());

        String userId = store.userIdForToken(SessionState.dexToken);
        com.google.gson.JsonObject profile = store.profile(userId);
        assertEquals("Nora", profile.get("displayName").getAsString());
        assertEquals("female", profile.get("gender").getAsString());
        assertEquals(birthday, profile.get("birthday").getAsString());
        // Sweden is stored as the code "SWE".
        assertEquals("SWE", profile.get("nationality").getAsString());
        assertTrue(profile.get("biography").getAsString().contains("Lisbon"));
        assertTrue(profile.get("isOnboardingCompleted").getAsBoolean());
        assertEquals(3, store.userInterests(userId).getAsJsonArray("userInterests").size());
        // The check searches the store's JSON as text for the answer "design".
        assertTrue(store.biographyQuestions(userId).toString().contains("\"answer\":\"design\""));
    }

    /** A fresh install agrees to the terms and reaches the login method screen. */
    private static Activity loginMethods() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitForView(splash, R.id.btn_agree).performClick();
        return reach(LoginMethodActivity.class, nextScreen(splash));
    }

    /** Types a code into the code boxes, one digit a box. */
    private static void type(android.view.ViewGroup boxes, String code) {
        // Box i receives character i of the code, so the code must not be longer than the number
        // of boxes.
        for (int i = 0; i < code.length(); i++) ((TextView) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
    }

    /** Taps the shared Next button once it is enabled and waits for the given page. */
    private static void onboardingNext(OnboardingFillInActivity fill, int page) throws InterruptedException {
        // Waits for Next to become enabled, then asserts it with the current page in the message,
        // so a page stuck on a disabled Next is named in the failure.
        waitUntil(() -> fill.findViewById(R.id.tv_next).isEnabled());
        assertTrue("Next stays disabled on page " + fill.getCurrentPage(), fill.findViewById(R.id.tv_next).isEnabled());
        fill.findViewById(R.id.tv_next).performClick();
        // After the click, the helper waits until the page index equals the expected one, and then
        // asserts it.
        waitUntil(() -> fill.getCurrentPage() == page);
        assertEquals(page, fill.getCurrentPage());
    }
}

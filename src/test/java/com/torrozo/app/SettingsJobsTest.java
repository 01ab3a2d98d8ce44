/*
 * Runs the settings screens reached from the Me tab under Robolectric with a paused main looper,
 * and checks both what each screen shows and what the backend store holds afterward. Each test
 * first signs a resident in, either through signedIn() or by putting a token from server.store()
 * into SessionState. It then builds a screen directly or follows the intents that taps start, and
 * reads widgets, toasts, dialogs and store records. The helpers at the end turn a started intent
 * into a live activity, find list rows by their text and gather toast texts. The chosen language
 * and the JVM default locale outlive a test, so each test saves them first and restores them
 * afterward.
 */
package com.torrozo.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import backend.BackendStore;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.torrozo.app.activity.AddLoginMethodActivity;
import com.torrozo.app.activity.MyAccountActivity;
import com.torrozo.app.activity.SettingActivity;
import com.torrozo.app.activity.SplashActivity;
import com.torrozo.app.utils.SPUtil;
import java.util.Locale;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings a resident opens from the Me tab. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SettingsJobsTest extends ScreenTest {
    /**
     * The default locale as it was before the test; the language test switches the process-wide
     * locale, and restoreLanguage puts this value back.
     */
    private Locale locale;

    @Before
    public void keepLocale() {
        locale = Locale.getDefault();
    }

    /** The language a test picks stays in the app's preferences and the JVM's default locale. */
    @After
    public void restoreLanguage() {
        // Saving English again keeps a Chinese choice from carrying into the next test, whose
        // assertions expect English row labels.
        SPUtil.getInstance(null).saveLanguage("en");
        Locale.setDefault(locale);
    }

    /**
     * Covers the whole route from the splash to Home, the Me tab, the settings and About, not only
     * the About screen.
     */
    @Test
    public void aboutFromTheMeTabShowsTheVersionAndItsCallRowDialsTheFrontDesk() throws Exception {
        signedIn();
        Activity home = reach(HomeActivity.class, splash());
        // Home gets 3000 ms of idle time before the tab switch, so the tab is selected on a
        // settled screen.
        idle(3000);
        tab(home, R.id.navigation_me);
        waitForView(home, R.id.fl_setting).performClick();
        Activity settings = follow(home);
        Activity about = follow(tapRow(settings, R.id.rcv_setting, "About"));
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.tv_version_num)).getText().toString());
        String number = ((TextView) about.findViewById(R.id.tv_front_phone_num)).getText().toString();
        // The number is checked only by its shape: an optional plus, then a digit, then at least
        // five digits, spaces or hyphens. For example "+86 21 5555-0100" passes, while "12345"
        // fails because it has only five characters.
        assertTrue(number, number.matches("\\+?[0-9][0-9 -]{5,}"));

        // The first tap explains why the app wants to call; Android then asks for the permission.
        waitForView(about, R.id.ctl_phone_call).performClick();
        waitForView(about, R.id.tv_confirm).performClick();
        idle(200);
        // The request code and the permissions come from the activity's own last request.
        // Robolectric does not deliver the result by itself, so the test grants the permission and
        // then calls onRequestPermissionsResult with that same code.
        ShadowActivity.PermissionsRequest asked = shadowOf(about).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.CALL_PHONE}, asked.requestedPermissions);
        shadowOf(about.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        about.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});

        // With the permission now granted, a second tap goes straight to the dial intent. Its data
        // must be "tel:" followed by exactly the text shown on screen.
        about.findViewById(R.id.ctl_phone_call).performClick();
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + number, dial.getData().toString());
    }

    /**
     * SettingActivity is built directly after signing in, which skips the splash and Home.
     */
    @Test
    public void choosingChineseRestartsTheAppInChinese() throws Exception {
        signedIn();
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Activity language = follow(tapRow(settings, R.id.rcv_setting, "Language"));
        assertTrue(ticked(language, "English"));

        // The row is found by its label in Chinese, and the tap starts the app's start screen
        // again.
        tapRow(language, R.id.language_rcv, "中文");
        // The start runs again in the new language and ends at Home.
        assertEquals(HomeActivity.class.getName(), nextScreen(language).getComponent().getClassName());

        // A fresh SettingActivity is built because only a newly created activity takes the changed
        // configuration; the language screen already open keeps its old resources.
        Activity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("zh", again.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // The settings rows now read in Chinese (values-zh).
        ImageView flag = row(again, R.id.rcv_setting, "语言").findViewById(R.id.iv_lang);
        // The flag is compared by the resource id its drawable was created from, so the check does
        // not depend on the image's pixels.
        assertEquals(R.mipmap.icon_china, shadowOf(flag.getDrawable()).getCreatedFromResId());
        Activity reopened = follow(tapRow(again, R.id.rcv_setting, "语言"));
        assertTrue(ticked(reopened, "中文"));
        assertFalse(ticked(reopened, "English"));
    }

    /**
     * Checks both the initial state loaded from the server and what the server stores after the
     * screen is saved and closed.
     */
    @Test
    public void privacyChoiceAndChatConsentAreKeptByTheServer() throws Exception {
        signedIn();
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Activity privacy = follow(tapRow(settings, R.id.rcv_setting, "Privacy"));
        // The screen gets 1000 ms of idle time to load the server's settings before the checkboxes
        // are read.
        idle(1000);
        // What the server holds: visible to everyone, no chat consent yet.
        assertTrue(serverLog.toString(), ((CheckBox) privacy.findViewById(R.id.cb_public)).isChecked());
        CheckBox chat = privacy.findViewById(R.id.b);
        assertFalse(chat.isChecked());

        privacy.findViewById(R.id.f).performClick();
        waitForView(privacy, R.id.btn_agree).performClick();
        // The consent shows as ticked only after 1500 ms of idle time, once the agreement has been
        // answered.
        idle(1500);
        assertTrue(chat.isChecked());

        privacy.findViewById(R.id.rl_close).performClick();
        // Choosing the closed option also unticks the public one, so the two behave as a pair of
        // exclusive choices.
        assertTrue(((CheckBox) privacy.findViewById(R.id.cb_close)).isChecked());
        assertFalse(((CheckBox) privacy.findViewById(R.id.cb_public)).isChecked());
        Thread.sleep(1000); // the screen ignores a second tap within a second (of real time)
        privacy.findViewById(R.id.e).performClick();
        // The screen closing shows that the save went through. The records below are then read
        // from the store rather than from the screen.
        assertTrue(serverLog.toString(), waitUntil(privacy::isFinishing));

        // The store keeps the choice as a "_type" of "closed" under userPrivacySetting for
        // resident u-1001.
        JsonObject stored = server.store().privacySetting("u-1001").getAsJsonObject("userPrivacySetting");
        assertEquals("closed", stored.get("_type").getAsString());
        assertTrue(server.store().privacyConsent("u-1001", null).get("privacyConsent").getAsBoolean());
    }

    @Test
    public void aNewLoginEmailIsVerifiedByItsCodeAndListed() throws Exception {
        signedIn();
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Activity methods = follow(tapRow(settings, R.id.rcv_setting, "Login method"));
        idle(500);
        // Masking keeps the first three and last three digits of the mobile number, and the first
        // character of the email's local part, with a fixed five stars between them.
        assertEquals("138*****001", text(methods, R.id.tv_mobile_num));
        assertEquals("l*****@mail.example", text(methods, R.id.tv_email_num));

        methods.findViewById(R.id.view_top_email).performClick();
        Activity update = follow(methods);
        ((TextView) update.findViewById(R.id.et_option1)).setText("wei.lin@post.example");
        assertTrue(update.findViewById(R.id.tv_verify).isEnabled());
        update.findViewById(R.id.tv_verify).performClick();
        // The code is read right after the tap that asks for it; verificationCode finds it by the
        // text "verification code for " followed by the address.
        String code = verificationCode("wei.lin@post.example");
        idle(300);
        ViewGroup boxes = (ViewGroup) waitForView(update, R.id.verify_code);
        // One character goes into each child box, so a six-character code fills boxes 0 to 5.
        for (int i = 0; i < code.length(); i++) ((TextView) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        // Asked whether the contact email should follow: the resident keeps the old one.
        waitForView(update, R.id.tv_cancel).performClick();
        assertTrue(waitUntil(update::isFinishing));
        // The mask keeps five stars whatever the length of the local part: "wei.lin" has seven
        // characters and still becomes "w*****".
        assertEquals("w*****@post.example", text(methods, R.id.tv_email_num));
        // For u-1001 the store lists the mobile option first, so the email is entry 1.
        assertEquals("wei.lin@post.example", server.store().loginOptions("u-1001").getAsJsonArray("loginOptions")
                .get(1).getAsJsonObject().get("email").getAsString());
    }

    /**
     * A resident signed in with one-time credentials has no mobile or email, so selecting the Me
     * tab starts AddLoginMethodActivity instead.
     */
    @Test
    public void aResidentWithoutMobileOrEmailAddsALoginEmailFromTheMeTab() throws Exception {
        // SessionState fields are static, so they are set before the splash is built, and the
        // start reads them from there.
        SessionState.dexToken = server.store().onetimeCredentialLogin("guest1031", "T3mp-1031");
        SessionState.firstInstall = false;
        Activity home = reach(HomeActivity.class, splash());
        idle(3000);
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.navigation_me);
        Activity add = follow(home);
        assertEquals(AddLoginMethodActivity.class, add.getClass());

        waitForView(add, R.id.ll_email).performClick();
        ((TextView) add.findViewById(R.id.et_option2)).setText("kai@mail.example");
        assertTrue(add.findViewById(R.id.tv_verify).isEnabled());
        add.findViewById(R.id.tv_verify).performClick();
        String code = verificationCode("kai@mail.example");
        idle(300);
        ViewGroup boxes = (ViewGroup) waitForView(add, R.id.verify_code2);
        for (int i = 0; i < code.length(); i++) ((TextView) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        idle(1000);
        // toasts() gathers texts from the toast's custom layout as well as its plain text, so the
        // message is found whichever kind of toast was used.
        assertTrue(toasts().contains("Login method added"));
        assertTrue(add.isFinishing());
        // The account had no login options before, so the new email is entry 0.
        assertEquals("kai@mail.example", server.store().loginOptions("u-1031").getAsJsonArray("loginOptions")
                .get(0).getAsJsonObject().get("email").getAsString());
    }

    /**
     * The refusal is checked in three places: the toast, the absence of a code line in serverLog,
     * and an empty list of options for u-1031.
     */
    @Test
    public void anEmailThatLogsIntoAnotherAccountIsRefused() throws Exception {
        SessionState.dexToken = server.store().onetimeCredentialLogin("guest1031", "T3mp-1031");
        SessionState.firstInstall = false;
        // AddLoginMethodActivity is built directly, without going through the Me tab.
        Activity add = Robolectric.buildActivity(AddLoginMethodActivity.class).setup().get();
        add.findViewById(R.id.ll_email).performClick();
        ((TextView) add.findViewById(R.id.et_option2)).setText("lin@mail.example");
        add.findViewById(R.id.tv_verify).performClick();
        idle(1000);
        assertTrue(toasts().contains("This login is already used by another account"));
        assertFalse(serverLog.toString().contains("verification code for lin@mail.example"));
        assertEquals(0, server.store().loginOptions("u-1031").getAsJsonArray("loginOptions").size());
    }

    @Test
    public void myAccountShowsTheServersRecordAndKeepsANewName() throws Exception {
        signedIn();
        Activity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        idle(1000);
        assertEquals("Account No. 100001", text(account, R.id.d));
        assertEquals("Lin", text(account, R.id.g));
        assertEquals("Wei", text(account, R.id.j));
        assertEquals("138*****001", text(account, R.id.k));
        assertEquals("l*****@mail.example", text(account, R.id.f));

        // The tap starts a name editor, which follow opens with the intent it was given.
        account.findViewById(R.id.ctl_content_top).performClick();
        Activity edit = follow(account);
        assertEquals("Lin", text(edit, R.id.et_option1));
        ((TextView) edit.findViewById(R.id.et_option1)).setText("Linda");
        // Save becomes enabled once the field differs from the stored name.
        assertTrue(edit.findViewById(R.id.tv_save).isEnabled());
        edit.findViewById(R.id.tv_save).performClick();
        assertTrue(waitUntil(edit::isFinishing));
        // After the editor closes, the account screen shows the new name without being built
        // again.
        assertEquals("Linda", text(account, R.id.g));
        assertEquals("Linda", server.store().account("u-1001").get("firstName").getAsString());
    }

    @Test
    public void aResidentWithoutAStayDeletesTheAccountAndIsLoggedOut() throws Exception {
        BackendStore store = server.store();
        // The email code is taken straight from the store, which creates a new resident who has no
        // stay.
        SessionState.dexToken = store.emailLogin("nora@mail.example", store.sendEmailCode("nora@mail.example"));
        SessionState.firstInstall = false;
        // The user id is read while the token is still valid, so hasUser can check the record
        // after the deletion.
        String userId = store.userIdForToken(SessionState.dexToken);
        Activity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        idle(1000);
        assertEquals("n*****@mail.example", text(account, R.id.f));

        account.findViewById(R.id.tv_delete).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains("Delete account?"));
        ask.findViewById(R.id.tv_cancel).performClick(); // the button that says Delete
        idle(1000);
        assertTrue(toasts().contains("Account deleted"));
        // The restart intent is read from the application's shadow rather than from the account
        // activity's.
        assertEquals(SplashActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertFalse(store.hasUser(userId));
    }

    /**
     * Resident u-1001 has a lease, so confirming the deletion opens a second dialog, which becomes
     * the latest dialog, instead of deleting the account.
     */
    @Test
    public void anAccountWithAStayIsNotDeleted() throws Exception {
        signedIn();
        Activity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        idle(1000);
        account.findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        idle(1000);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Cannot delete account"));
        assertTrue(server.store().hasUser("u-1001"));
    }

    // ---- helpers ----

    /** The screen the last tap started, opened as Android would. */
    static Activity follow(Activity from) throws Exception {
        // Loads the started screen's class by the name in its component and builds it with the
        // same intent, so the new screen receives the extras.
        Intent next = nextScreen(from);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        // setup() runs the create, start and resume steps, so the returned screen is already
        // showing its views.
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** The row of a list that shows exactly this text, once it is shown. */
    static View row(Activity activity, int list, String text) throws InterruptedException {
        // Only attached children (getChildCount) are searched, so a row that has not been laid out
        // or is scrolled off is not found.
        RecyclerView rows = (RecyclerView) waitForView(activity, list);
        // A one-element array lets the lambda hand back the matching row, since it cannot assign a
        // local variable. The assignment inside the return always gives a non-null value, so a
        // match returns true.
        View[] found = new View[1];
        if (waitUntil(() -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (texts(rows.getChildAt(i)).contains(text)) return (found[0] = rows.getChildAt(i)) != null;
            }
            return false;
        })) return found[0];
        // The error lists every text in the list, to show which labels were there instead.
        throw new AssertionError("no row " + text + " in " + texts(rows));
    }

    /** Taps the row that shows the text; returns the screen tapped on. */
    static Activity tapRow(Activity activity, int list, String text) throws InterruptedException {
        row(activity, list, text).performClick();
        // Returning the tapped screen lets calls chain as follow(tapRow(...)), which reads the
        // intent that this screen started.
        return activity;
    }

    static boolean ticked(Activity language, String name) throws InterruptedException {
        // The tick is read from the checkbox inside the language row that shows the name.
        return ((CheckBox) row(language, R.id.language_rcv, name).findViewById(R.id.checkbox)).isChecked();
    }

    /** The texts of the latest toast, whether plain or in the app's toast layout. */
    static java.util.List<String> toasts() {
        // If the latest toast has no custom view, an empty View is passed to texts, so only the
        // plain text below is collected. A toast must have been shown before this is called.
        java.util.List<String> shown = new java.util.ArrayList<>(texts(ShadowToast.getLatestToast().getView() == null
                ? new View(RuntimeEnvironment.getApplication()) : ShadowToast.getLatestToast().getView()));
        if (ShadowToast.getTextOfLatestToast() != null) shown.add(ShadowToast.getTextOfLatestToast());
        return shown;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The verification code the stand-in printed for a login method being added, once it is sent. */
    String verificationCode(String account) throws InterruptedException {
        // The prefix is the same text that anEmailThatLogsIntoAnotherAccountIsRefused looks for in
        // serverLog.
        return printedCode("verification code for ", account);
    }
}

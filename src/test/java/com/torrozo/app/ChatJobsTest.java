/*
 * Drives the chat screens end to end under Robolectric, checking both the views and what
 * server.store() recorded. Each test signs in, walks from the splash screen to Home and clicks
 * through to the message center and a chat, or to the Room tab. The push test keeps every activity
 * controller so it can stop them all and watch an incoming chat message become a notification.
 * With the main looper paused, posted work runs only when the test idles, so each step is followed
 * by idle or a waitUntil poll.
 */
package com.torrozo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torrozo.app.activity.MessageCenterActivity;
import com.torrozo.app.activity.SteySupportActivity;
import com.torrozo.app.activity.WalletActivity;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.NotificationClickedActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowBuild;

/** The chat from Home's message icon, over the stand-in's chat socket; the Room tab's status socket. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatJobsTest extends ScreenTest {

    /**
     * Sends through the keyboard's send editor action, not a button, then idles 500 ms so the
     * screen's handling of the action runs before the next call.
     */
    private static void send(Activity chat, String text) throws InterruptedException {
        EditText input = chat.findViewById(R.id.input_edit);
        input.setText(text);
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        idle(500);
    }

    @Test
    public void writesToTheFrontDeskAndReadsItsReply() throws Exception {
        signedIn();
        Activity home = reach(HomeActivity.class, splash());
        idle(2000);
        waitForView(home, R.id.ctl_notification).performClick();
        Activity center = reach(MessageCenterActivity.class, nextScreen(home));
        within(center, "Service Center", R.id.ctl_conversation).performClick();
        Activity chat = reach(SteySupportActivity.class, nextScreen(center));
        within(chat, "Welcome to Torrozo Shanghai! Write to us here any time.", R.id.tv_msg_left);

        // The expected count of three and index 2 for the last text are tied to these three send
        // calls, the first of them empty; adding or removing a send here shifts both.
        send(chat, "");
        send(chat, "The shower drips");
        send(chat, "Could someone come today?");
        // Polled because messages arrive at the store asynchronously; the exact assertions below
        // would otherwise run on a partial list.
        waitUntil(() -> server.store().chatMessages("u-1001", "im-service-sh").size() == 3);
        JsonArray stored = server.store().chatMessages("u-1001", "im-service-sh");
        assertEquals(stored.toString(), 3, stored.size());
        // The text sits under messagePayload.content in each stored message.
        assertEquals("Could someone come today?", stored.get(2).getAsJsonObject().getAsJsonObject("messagePayload").get("content").getAsString());
        List<String> shown = texts(chat.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("The shower drips") && shown.contains("Could someone come today?"));
        // The failure icon may be absent from the layout altogether, so a null lookup also counts
        // as no failure.
        assertTrue(chat.findViewById(R.id.iv_fail) == null || !chat.findViewById(R.id.iv_fail).isShown());

        // The reply from the service account is injected while the chat stays open, so it must
        // reach the screen without reopening it.
        server.store().chatFrom("im-service-sh", "u-1001", "A plumber comes at 3 pm.");
        within(chat, "A plumber comes at 3 pm.", R.id.tv_msg_left);
    }

    @Test
    public void pinsAndDeletesTheChatWithANeighbour() throws Exception {
        signedIn();
        Activity home = reach(HomeActivity.class, splash());
        idle(2000);
        waitForView(home, R.id.ctl_notification).performClick();
        Activity center = reach(MessageCenterActivity.class, nextScreen(home));
        within(center, "Jonas", R.id.ctl_conversation).performClick();
        // Opening this conversation passes through a popup whose agree button must be tapped
        // before the chat screen starts.
        inPopup(center, "I understand", R.id.btn_agree).performClick();
        Activity chat = reach(SteySupportActivity.class, nextScreen(center));
        within(chat, "Running at 7 tomorrow?", R.id.tv_msg_left);

        waitForView(chat, R.id.iv_more).performClick();
        row(chat, "Pin").performClick();
        // The pin is read from the server's conversation record for the pair u-1001 and u-2002,
        // polled until the request has landed.
        assertTrue(waitUntil(() -> server.store().conversationWith("u-1001", "u-2002").get("isPinned").getAsBoolean()));
        waitForView(chat, R.id.iv_more).performClick();
        row(chat, "Delete").performClick();
        inPopup(chat, "Delete this conversation?", R.id.tv_confirm).performClick();
        assertTrue(waitUntil(chat::isFinishing));
        // The center activity is never restarted, so its list must drop the conversation on its
        // own after the delete.
        assertTrue(!texts(center.getWindow().getDecorView()).contains("Jonas"));
    }

    /** As ScreenTest.reach, keeping each screen's controller, so that the test can send the app to the background. */
    private Activity reachKeeping(List<ActivityController<? extends Activity>> screens, Class<? extends Activity> wanted, Intent start) throws Exception {
        // Follows whatever screen the last created one asked to start, keeping every controller in
        // the caller's list so the test can later pause and stop them.
        for (Intent next = start; ; next = nextScreen(screens.get(screens.size() - 1).get())) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            screens.add(Robolectric.buildActivity(cls, next).setup());
            // Returns at the wanted class, or after eight screens so a chain that never reaches it
            // still ends; in that case the last screen built is returned, not the wanted one.
            if (cls == wanted || screens.size() == 8) return screens.get(screens.size() - 1).get();
        }
    }

    @Test
    public void registersTheXiaomiTokenOpensANotificationsLinkAndNotifiesAChatInTheBackground() throws Exception {
        // Set before any screen starts; the vendor assertion below expects the registered device
        // to be xiaomi.
        ShadowBuild.setManufacturer("Xiaomi");
        signedIn();
        List<ActivityController<? extends Activity>> screens = new java.util.ArrayList<>();
        // The returned activity is ignored; the screens list is what the test needs.
        reachKeeping(screens, HomeActivity.class, splash());
        // Home registers the device's token and opens the chat socket.
        waitUntil(() -> server.store().pushDevices("u-1001").size() == 1 && SessionState.imConnected);
        JsonObject devices = server.store().pushDevices("u-1001");
        assertEquals(devices.toString(), 1, devices.size());
        // The devices object is keyed by an id the test does not know, so its only entry is taken.
        JsonObject device = devices.entrySet().iterator().next().getValue().getAsJsonObject();
        assertEquals("xiaomi", device.get("vendor").getAsString());
        assertEquals(SessionState.pushToken, device.get("token").getAsString());

        // A tap on a notification that carries the wallet's link.
        Application app = RuntimeEnvironment.getApplication();
        // Builds what the push SDK's click activity receives: a message whose intent_uri extra is
        // a view intent for the wallet link in intent-URI form, plus message_type 4 with the
        // message under key_message.
        MiPushMessage message = new MiPushMessage();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("push://com.torrozo.app/wallet")).putExtra("extraData", "{}");
        message.setExtra(new java.util.HashMap<>(java.util.Map.of("intent_uri", link.toUri(Intent.URI_INTENT_SCHEME))));
        Intent tap = new Intent(app, NotificationClickedActivity.class).putExtra("message_type", 4).putExtra("key_message", message);
        // Added to screens so it is stopped together with the others below.
        screens.add(Robolectric.buildActivity(NotificationClickedActivity.class, tap).setup());
        Activity clicked = screens.get(screens.size() - 1).get();
        Intent opened = shadowOf(clicked).getNextStartedActivity();
        // Resolving through the package manager makes the check hold whether the started intent is
        // explicit or matched by an intent filter.
        assertEquals(WalletActivity.class.getName(), app.getPackageManager().resolveActivity(opened, 0).activityInfo.name);

        // In the background, a chat message shows as a notification that opens the message center.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Pausing and stopping every kept screen leaves no activity started, so the message below
        // arrives with the app in the background.
        for (ActivityController<? extends Activity> screen : screens) screen.pause().stop();
        server.store().chatFrom("u-2002", "u-1001", "Running at 7 tomorrow?");
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The test looks for the notification under id 1, polled because the message comes in
        // asynchronously.
        waitUntil(() -> shadowOf(notifications).getNotification(1) != null);
        Notification shown = shadowOf(notifications).getNotification(1);
        assertEquals("stey_im_channel", shown.getChannelId());
        assertEquals("Running at 7 tomorrow?", shadowOf(shown).getContentText().toString());
        // The saved intent inside the pending content intent must target the message center.
        assertEquals(MessageCenterActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void roomTab_showsADeviceChangedElsewhereWithoutAReload() throws Exception {
        signedIn();
        Activity home = reach(HomeActivity.class, splash());
        tab(home, R.id.navigation_iot);
        CompoundButton purifier = (CompoundButton) within(home, "Air purifier", R.id.switch_button);
        assertTrue(!purifier.isChecked());
        // The change is only made once the server log shows the status socket for space r-1203
        // open; a change made earlier would be pushed to no listener.
        waitUntil(() -> serverLog.toString().contains("socket /api/app/home/iot/connect/r-1203 open"));
        idle(1000);

        // Switched on from somewhere else (another phone, the wall panel): the server tells the open tab.
        JsonObject change = new JsonObject();
        // A change names the space, the zone device, its power control and the new value as the
        // string "true".
        change.addProperty("spaceId", "r-1203");
        change.addProperty("zoneDeviceId", "zd-ap");
        change.addProperty("zoneDeviceControlId", "c-ap-power");
        change.addProperty("value", "true");
        server.store().setDeviceControl("u-1001", change, null);
        // The same switch instance is polled, so the tab must update the view it already shows;
        // the check below then finds the row again by its text.
        waitUntil(purifier::isChecked);
        assertTrue(((CompoundButton) within(home, "Air purifier", R.id.switch_button)).isChecked());
    }
}

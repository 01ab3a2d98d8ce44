package com.torrozo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torrozo.app.activity.MessageCenterActivity;
import com.torrozo.app.activity.SteySupportActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/** The chat (J24) from Home's message icon, over the stand-in's chat socket; the Room tab's status socket. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatJobsTest extends ScreenTest {

    private static void send(Activity chat, String text) throws InterruptedException {
        EditText input = chat.findViewById(R.id.input_edit);
        input.setText(text);
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        idle(500);
    }

    @Test
    public void j24_writesToTheFrontDeskAndReadsItsReply() throws Exception {
        signedIn();
        Activity home = reach(HomeActivity.class, splash());
        idle(2000);
        waitForView(home, R.id.ctl_notification).performClick();
        Activity center = reach(MessageCenterActivity.class, nextScreen(home));
        Screenshots.write(center.getWindow().getDecorView(), "message-center");
        within(center, "Service Center", R.id.ctl_conversation).performClick();
        Activity chat = reach(SteySupportActivity.class, nextScreen(center));
        within(chat, "Welcome to Torrozo Shanghai! Write to us here any time.", R.id.tv_msg_left);

        send(chat, "");
        send(chat, "The shower drips");
        send(chat, "Could someone come today?");
        idle(4000);
        JsonArray stored = server.store().chatMessages("u-1001", "im-service-sh");
        assertEquals(stored.toString(), 3, stored.size());
        assertEquals("Could someone come today?", stored.get(2).getAsJsonObject().getAsJsonObject("messagePayload").get("content").getAsString());
        List<String> shown = texts(chat.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("The shower drips") && shown.contains("Could someone come today?"));
        assertTrue(chat.findViewById(R.id.iv_fail) == null || !chat.findViewById(R.id.iv_fail).isShown());

        server.store().chatFrom("im-service-sh", "u-1001", "A plumber comes at 3 pm.");
        within(chat, "A plumber comes at 3 pm.", R.id.tv_msg_left);
        Screenshots.write(chat.getWindow().getDecorView(), "chat");
    }

    @Test
    public void roomTab_showsADeviceChangedElsewhereWithoutAReload() throws Exception {
        signedIn();
        Activity home = reach(HomeActivity.class, splash());
        tab(home, R.id.navigation_iot);
        CompoundButton purifier = (CompoundButton) within(home, "Air purifier", R.id.switch_button);
        assertTrue(!purifier.isChecked());

        // Switched on from somewhere else (another phone, the wall panel): the server tells the open tab.
        JsonObject change = new JsonObject();
        change.addProperty("spaceId", "r-1203");
        change.addProperty("zoneDeviceId", "zd-ap");
        change.addProperty("zoneDeviceControlId", "c-ap-power");
        change.addProperty("value", "true");
        server.store().setDeviceControl("u-1001", change, null);
        for (int i = 0; i < 50 && !purifier.isChecked(); i++) idle(100);
        assertTrue(((CompoundButton) within(home, "Air purifier", R.id.switch_button)).isChecked());
    }
}

package com.torrozo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import com.google.gson.JsonArray;
import com.torrozo.app.activity.EventDetailActivity;
import com.torrozo.app.activity.EventTipActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** Community events (J27), from Home's Community tab. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EventsJobsTest extends ScreenTest {

    /** Home's Community tab, which lists the events the server holds. */
    private Activity communityTab() throws Exception {
        signedIn();
        Activity home = reach(HomeActivity.class, splash());
        idle(3000);
        tab(home, R.id.navigation_community);
        return home;
    }

    @Test
    public void j27_joinsAnEventFromItsDetailAndTheServerKeepsTheSeat() throws Exception {
        Activity home = communityTab();
        within(home, "Rooftop yoga", R.id.ctl_event).performClick();
        Intent open = nextScreen(home);
        assertEquals(EventDetailActivity.class.getName(), open.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(EventDetailActivity.class, open).setup().get();
        TextView attend = (TextView) waitForView(detail, R.id.tv_attend);
        for (int i = 0; i < 100 && !"Attend".contentEquals(attend.getText()); i++) idle(100);
        List<String> shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Rooftop yoga") && shown.contains("Hosted by Mia"));

        attend.performClick();
        assertEquals(EventTipActivity.class.getName(), nextScreen(detail).getComponent().getClassName());
        assertEquals("Attending", attend.getText().toString());
        JsonArray participants = server.store().eventParticipants("u-1001", "e-yoga").getAsJsonArray("participants");
        assertEquals(1, participants.size());
        assertEquals("u-1001", participants.get(0).getAsJsonObject().get("userId").getAsString());
    }
}

package com.torrozo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.torrozo.app.activity.FaqActivity;
import com.torrozo.app.activity.TaxiCardActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** The service center jobs (J20-J23), each from Home's Service tab. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ServiceJobsTest extends ScreenTest {

    /** Home's Service tab, with nothing left over from Home's own start. */
    private Activity serviceTab() throws Exception {
        signedIn();
        Activity home = reach(HomeActivity.class, splash());
        tab(home, R.id.navigation_servicecenter);
        while (shadowOf(home).getNextStartedActivity() != null) {
            // screens Home started before the tab was chosen
        }
        return home;
    }

    /** Taps the grid tile (the list row) that shows the text, and returns the screen it opens. */
    private static Activity open(Activity from, Class<? extends Activity> screen, String tile) throws Exception {
        View row = within(from, tile, R.id.tv_name);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        return reach(screen, nextScreen(from));
    }

    @Test
    public void j22_readsFaqsOfACategoryAndLikesAnAnswer() throws Exception {
        Activity faq = open(serviceTab(), FaqActivity.class, "Facilities");
        View expand = within(faq, "When is the gym open?", R.id.view_expand);
        List<String> shown = texts(faq.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Facilities FAQ") && shown.contains("When is the gym open?"));
        assertTrue(shown.toString(), !shown.contains("When can I check in?"));

        expand.performClick();
        idle(500);
        assertTrue(texts(faq.getWindow().getDecorView()).contains("The gym on the 3rd floor is open around the clock with your room key."));
        within(faq, "When is the gym open?", R.id.iv_like).performClick();
        idle(2000);
        assertEquals("like", server.store().faqFeedbackOf("u-1001").get("f-sh-20").getAsString());
        within(faq, "When is the gym open?", R.id.iv_dislike).performClick();
        idle(2000);
        assertEquals("dislike", server.store().faqFeedbackOf("u-1001").get("f-sh-20").getAsString());
    }

    @Test
    public void j23_showsTheTaxiCardWithTheHotelAddress() throws Exception {
        Activity card = open(serviceTab(), TaxiCardActivity.class, "Taxi card");
        List<String> shown = texts(card.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Stey Jing'an"));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.startsWith("88 Nanjing West Road, Shanghai")));

        card.findViewById(R.id.tv_address).performClick();
        ClipboardManager clipboard = (ClipboardManager) card.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("88 Nanjing West Road, Shanghai", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}

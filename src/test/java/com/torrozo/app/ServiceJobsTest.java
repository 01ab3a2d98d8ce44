/*
 * Each test signs in, opens Home's Service tab, taps a tile to reach one service screen, and uses
 * it like a resident. It then checks the backend's store for account u-1001: FAQ feedback, work
 * orders and uploaded files. `open` drives navigation through `within`, climbing to the tapped
 * tile's RecyclerView item, and `reach` follows the screens the tap starts. Photo uploads go
 * through a system picker whose result the test supplies itself from a small JPEG it writes into
 * the app's cache.
 */
package com.torrozo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.torrozo.app.activity.FaqActivity;
import com.torrozo.app.activity.FeedbackActivity;
import com.torrozo.app.activity.MaintenanceActivity;
import com.torrozo.app.activity.MyWorkOrderActivity;
import com.torrozo.app.activity.TaxiCardActivity;
import java.io.File;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/** The service center jobs, each from Home's Service tab. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ServiceJobsTest extends ScreenTest {

    /** Home's Service tab, with nothing left over from Home's own start. */
    private Activity serviceTab() throws Exception {
        signedIn();
        Activity home = reach(HomeActivity.class, splash());
        tab(home, R.id.navigation_servicecenter);
        // Empties Home's queue of started screens, so `nextScreen(from)` in `open` returns the
        // screen the tile opens.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // screens Home started before the tab was chosen
        }
        return home;
    }

    /** Taps the grid tile (the list row) that shows the text, and returns the screen it opens. */
    private static Activity open(Activity from, Class<? extends Activity> screen, String tile) throws Exception {
        // The tile's name label is found first. Its RecyclerView item is the view that takes the
        // click, so the loop climbs up to it.
        View row = within(from, tile, R.id.tv_name);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        return reach(screen, nextScreen(from));
    }

    @Test
    public void readsFaqsOfACategoryAndLikesAnAnswer() throws Exception {
        Activity faq = open(serviceTab(), FaqActivity.class, "Facilities");
        View expand = within(faq, "When is the gym open?", R.id.view_expand);
        List<String> shown = texts(faq.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Facilities FAQ") && shown.contains("When is the gym open?"));
        // The list shows only the chosen category. A question from another category must not
        // appear.
        assertTrue(shown.toString(), !shown.contains("When can I check in?"));

        expand.performClick();
        idle(500);
        assertTrue(texts(faq.getWindow().getDecorView()).contains("The gym on the 3rd floor is open around the clock with your room key."));
        within(faq, "When is the gym open?", R.id.iv_like).performClick();
        idle(2000);
        // The feedback is keyed by FAQ id. The dislike tap below replaces the like instead of
        // adding a second entry.
        assertEquals("like", server.store().faqFeedbackOf("u-1001").get("f-sh-20").getAsString());
        within(faq, "When is the gym open?", R.id.iv_dislike).performClick();
        idle(2000);
        assertEquals("dislike", server.store().faqFeedbackOf("u-1001").get("f-sh-20").getAsString());
    }

    @Test
    public void showsTheTaxiCardWithTheHotelAddress() throws Exception {
        Activity card = open(serviceTab(), TaxiCardActivity.class, "Taxi card");
        List<String> shown = texts(card.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Stey Jing'an"));
        // Only the start of the text is checked, so the shown line may carry more after the
        // address. The clipboard, by contrast, must hold exactly the address.
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.startsWith("88 Nanjing West Road, Shanghai")));

        card.findViewById(R.id.tv_address).performClick();
        ClipboardManager clipboard = (ClipboardManager) card.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("88 Nanjing West Road, Shanghai", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** Waits until the view is enabled (the screen has loaded what it needs). */
    private static View enabled(Activity activity, int id) throws InterruptedException {
        View v = waitForView(activity, id);
        // `waitUntil` returns false on timeout, so the assertion below is what fails the test.
        waitUntil(v::isEnabled);
        assertTrue(activity.getResources().getResourceName(id) + " never enabled", v.isEnabled());
        return v;
    }

    /** Taps the grid's add cell, picks "Album" and returns a photo from the system picker. */
    private static File addPhotoFromAlbum(Activity screen) throws Exception {
        File photo = new File(screen.getCacheDir(), "tap.jpg");
        // A plain 64×48 RGB image written by ImageIO, just big enough to be a real JPEG whose byte
        // length can be compared after upload.
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
        javax.imageio.ImageIO.write(image, "jpg", photo);
        RecyclerView grid = (RecyclerView) waitForView(screen, R.id.recyclerView);
        // Before any photo is added the grid holds only the add cell, so child 0 is that cell.
        grid.getChildAt(0).findViewById(R.id.fiv).performClick();
        idle(200);
        // Tapping the add cell opens a dialog listing the sources, and the list is found inside
        // that dialog's window.
        ListView choices = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        choices.performItemClick(choices.getAdapter().getView(1, null, choices), 1, 1); // Album
        // The picker was started for a result, so the test supplies one: OK with the photo's file
        // URI.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertTrue(waitUntil(() -> grid.getAdapter().getItemCount() == 2)); // the photo and the add cell
        return photo;
    }

    private static ListView findList(View v) {
        // Depth-first search that returns the first ListView found, or null when the tree has
        // none.
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void reportsAMaintenanceIssueAndCancelsTheWorkOrder() throws Exception {
        Activity maintenance = open(serviceTab(), MaintenanceActivity.class, "Maintenance");
        ((EditText) maintenance.findViewById(R.id.et_des)).setText("The bathroom tap drips all night");
        File photo = addPhotoFromAlbum(maintenance);
        maintenance.findViewById(R.id.ll_room).performClick();
        within(maintenance, "Lobby", R.id.ctl_content).performClick();
        idle(300);
        // Choosing a room writes its name into the room field, checked here before submitting.
        assertEquals("Lobby", ((TextView) maintenance.findViewById(R.id.tv_num)).getText().toString());
        enabled(maintenance, R.id.tv_submit).performClick();
        // The OK button on the result view shows once the submission has been answered.
        waitForView(maintenance, R.id.tv_ok);
        assertTrue(texts(maintenance.getWindow().getDecorView()).contains("Submitted"));
        JsonObject order = server.store().workOrdersOf("u-1001").get(0).getAsJsonObject();
        assertEquals("The bathroom tap drips all night", order.get("description").getAsString());
        // The chosen "Lobby" is sent as its space id, not as its name.
        assertEquals("ps-sh-lobby", order.get("spaceId").getAsString());
        assertEquals("SERVICE_MAINTENANCE", order.getAsJsonObject("scenario").get("code").getAsString());
        String url = order.getAsJsonArray("imagePaths").get(0).getAsString();
        assertEquals(1, order.getAsJsonArray("imagePaths").size());
        // The image path's last segment names the stored upload. An equal byte count shows the
        // whole photo was uploaded.
        assertEquals(photo.length(), server.store().file(url.substring(url.lastIndexOf('/') + 1)).bytes.length);

        // The success view's `tv_cancel` button opens the work order list.
        waitForView(maintenance, R.id.tv_cancel).performClick(); // "Ticket history"
        Activity orders = reach(MyWorkOrderActivity.class, nextScreen(maintenance));
        assertEquals("Pending", ((TextView) within(orders, "The bathroom tap drips all night", R.id.tv_status)).getText().toString());
        assertEquals("Lobby", ((TextView) within(orders, "The bathroom tap drips all night", R.id.tv_room_num)).getText().toString());
        within(orders, "The bathroom tap drips all night", R.id.tv_cancel).performClick();
        // Tapping the row's cancel asks for confirmation, and OK in that dialog sends the
        // cancellation.
        waitForView(orders, R.id.tv_ok).performClick();
        // The list shows the cancelled order once it has reloaded.
        waitUntil(() -> "Canceled".contentEquals(((TextView) within(orders, "The bathroom tap drips all night", R.id.tv_status)).getText()));
        // The backend stores "cancelled" while the list labels it "Canceled". Both spellings are
        // checked as they appear.
        assertEquals("cancelled", server.store().workOrdersOf("u-1001").get(0).getAsJsonObject().get("workOrderStatus").getAsString());
        assertEquals("Canceled", ((TextView) within(orders, "The bathroom tap drips all night", R.id.tv_status)).getText().toString());
    }

    @Test
    public void sendsFeedbackToTheOperator() throws Exception {
        Activity feedback = open(serviceTab(), FeedbackActivity.class, "Feedback");
        ((EditText) waitForView(feedback, R.id.et_des)).setText("Please add bike racks by the entrance");
        enabled(feedback, R.id.tv_submit).performClick();
        waitForView(feedback, R.id.tv_ok);
        assertTrue(texts(feedback.getWindow().getDecorView()).contains("Submitted"));
        JsonObject order = server.store().workOrdersOf("u-1001").get(0).getAsJsonObject();
        assertEquals("Please add bike racks by the entrance", order.get("description").getAsString());
        assertEquals("SERVICE_FEEDBACK", order.getAsJsonObject("scenario").get("code").getAsString());
        // New feedback is stored as a pending work order, with the same shape as a maintenance
        // report.
        assertEquals("pending", order.get("workOrderStatus").getAsString());
    }
}

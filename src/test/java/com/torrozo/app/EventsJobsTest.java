/*
 * Covers community events from Home's Community tab: joining, leaving when the server has already
 * dropped the seat, creating with a photo, date, duration and location, the See all tabs and a
 * host cancelling with a reason. Tests read the intent a screen starts and build the target
 * activity themselves with Robolectric. When a screen starts another for a result, the result is
 * fed back by hand through the shadow's receiveResult. pickStartDay taps the canvas-drawn calendar
 * by mapping touch points through the month view's private dayAt, with collect gathering shown
 * views of one type.
 */
package com.torrozo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torrozo.app.activity.CreateEventActivity;
import com.torrozo.app.activity.EventDetailActivity;
import com.torrozo.app.activity.EventTipActivity;
import com.torrozo.app.activity.LocationActivity;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/** Community events, from Home's Community tab. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EventsJobsTest extends ScreenTest {

    /** Home's Community tab, which lists the events the server holds. */
    private Activity communityTab() throws Exception {
        signedIn();
        Activity home = reach(HomeActivity.class, splash());
        // Idling 3 s lets Home finish its start-up loads before the tab is switched.
        idle(3000);
        tab(home, R.id.navigation_community);
        return home;
    }

    @Test
    public void joinsAnEventFromItsDetailAndTheServerKeepsTheSeat() throws Exception {
        Activity home = communityTab();
        within(home, "Rooftop yoga", R.id.ctl_event).performClick();
        Intent open = nextScreen(home);
        assertEquals(EventDetailActivity.class.getName(), open.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(EventDetailActivity.class, open).setup().get();
        TextView attend = (TextView) waitForView(detail, R.id.tv_attend);
        // The button first shows Attend only once the detail has loaded the resident's state.
        waitUntil(() -> "Attend".contentEquals(attend.getText()));
        List<String> shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Rooftop yoga") && shown.contains("Hosted by Mia"));

        // Attending starts the tip screen and flips the button text at once, checked without a
        // wait; the server's participant list must then hold only the resident.
        attend.performClick();
        assertEquals(EventTipActivity.class.getName(), nextScreen(detail).getComponent().getClassName());
        assertEquals("Attending", attend.getText().toString());
        JsonArray participants = server.store().eventParticipants("u-1001", "e-yoga").getAsJsonArray("participants");
        assertEquals(1, participants.size());
        assertEquals("u-1001", participants.get(0).getAsJsonObject().get("userId").getAsString());
    }

    @Test
    public void leavingAnEventAlreadyLeftElsewhereClosesTheProgress() throws Exception {
        // The seat is taken in the store before the app starts, so the list shows Attending.
        server.store().attendEvent("u-1001", "e-yoga");
        Activity home = communityTab();
        TextView attending = (TextView) within(home, "Rooftop yoga", R.id.tv_attend);
        assertEquals("Attending", attending.getText().toString());
        attending.performClick();
        // Meanwhile the resident has left the event from another device; the server refuses the leave.
        server.store().leaveEvent("u-1001", "e-yoga");
        // The latest dialog is the leave confirmation; its confirm sends the leave the server now
        // refuses.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // The dialog shown after confirming is the progress dialog, and the assertion only needs
        // it dismissed.
        android.app.Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(waitUntil(() -> !progress.isShowing()));
    }

    @Test
    public void createsAnEventThatTheServerKeepsAndTheCommunityTabLists() throws Exception {
        Activity home = communityTab();
        View addMenu = home.findViewById(R.id.custom_home_add);
        // The add button sits inside Home's custom add view; its menu needs a moment to appear
        // before the event item is tapped.
        addMenu.findViewById(R.id.iv_add).performClick();
        idle(300);
        waitForView(home, R.id.ll_event_menu).performClick();
        Intent open = nextScreen(home);
        assertEquals(CreateEventActivity.class.getName(), open.getComponent().getClassName());
        Activity create = Robolectric.buildActivity(CreateEventActivity.class, open).setup().get();

        addPhotoFromAlbum(create);
        ((EditText) create.findViewById(R.id.et_title)).setText("Dumpling night");
        ((EditText) create.findViewById(R.id.et_desc)).setText("We fold and cook dumplings together");
        // Two days ahead; when that lands in the next month, pickStartDay pages the calendar
        // first.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 2);
        pickStartDay(create, day);
        create.findViewById(R.id.ctl_duration).performClick();
        // The duration popup is confirmed with its default selection.
        inPopup(create, "Duration", R.id.tv_ok).performClick();
        idle(300);
        create.findViewById(R.id.tv_unlimit).performClick();
        create.findViewById(R.id.tv_free).performClick();

        create.findViewById(R.id.ll_select_location).performClick();
        // The request's own intent is kept so that receiveResult below matches it.
        Intent pick = shadowOf(create).getNextStartedActivityForResult().intent;
        Activity location = Robolectric.buildActivity(LocationActivity.class, pick).setup().get();
        View row = within(location, "Laundry room", R.id.tv_name);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        // The location screen's result code and intent are handed back to the create screen by
        // hand, as Robolectric does not pass one activity's result to another itself.
        shadowOf(create).receiveResult(pick, shadowOf(location).getResultCode(), shadowOf(location).getResultIntent());
        assertEquals("Laundry room", ((TextView) create.findViewById(R.id.tv_location)).getText().toString());

        View post = create.findViewById(R.id.tv_post);
        // The post button enables only once every required field above is set.
        assertTrue("post never enabled", post.isEnabled());
        post.performClick();
        // Posting may start other screens first, so intents are skipped until the tip screen's.
        Intent tip = nextScreen(create);
        while (!EventTipActivity.class.getName().equals(tip.getComponent().getClassName())) tip = nextScreen(create);
        assertEquals("publishSuc", tip.getStringExtra("type"));

        JsonObject created = null;
        // The new event's position in the list is not known, so the list is scanned by title.
        for (com.google.gson.JsonElement e : server.store().projectList("u-1001", "p-sh-1", "events", "events").getAsJsonArray("events")) {
            if ("Dumpling night".equals(e.getAsJsonObject().get("title").getAsString())) created = e.getAsJsonObject();
        }
        assertTrue("the server has no new event", created != null);
        assertEquals("Laundry room", created.get("location").getAsString());
        assertEquals("u-1001", created.getAsJsonObject("initiator").get("userId").getAsString());
        // The image URL must point under /files/, showing the photo was uploaded and not kept as a
        // local Uri.
        assertTrue(created.get("imageUrl").getAsString().contains("/files/"));

        Activity result = Robolectric.buildActivity(EventTipActivity.class, tip).setup().get();
        result.findViewById(R.id.iv_close).performClick();
        // Closing the tip screen returns to Home, which gets 3 s to reload its events.
        idle(3000);
        // The events row scrolls sideways: the user swipes to its end.
        RecyclerView events = (RecyclerView) waitForView(home, R.id.rcv_event);
        // Two items: the event the server already held plus the new one, which sits at the end of
        // the row.
        assertEquals(2, events.getAdapter().getItemCount());
        events.scrollToPosition(1);
        within(home, "Dumpling night", R.id.ctl_event);
    }

    /** Opens the start date, taps the day in the calendar and confirms the time picker. */
    private static void pickStartDay(Activity create, Calendar day) throws Exception {
        create.findViewById(R.id.ctl_start_date).performClick();
        idle(500);
        // Pages once when the target month differs from the current month, which covers a day at
        // most a month ahead.
        if (day.get(Calendar.MONTH) != Calendar.getInstance().get(Calendar.MONTH)) {
            waitForView(create, R.id.iv_right).performClick();
            idle(500);
        }
        // The month grid is drawn on a canvas: find the cell of the day and touch it there.
        Class<?> monthView = Class.forName("com.torrozo.app.widget.CalendarListView.SimpleMonthView");
        java.lang.reflect.Method dayAt = monthView.getDeclaredMethod("dayAt", float.class, float.class);
        dayAt.setAccessible(true);
        List<View> months = new ArrayList<>();
        // Only shown views are collected, then anything but a month view is dropped.
        collect(create.getWindow().getDecorView(), View.class, months);
        months.removeIf(v -> !monthView.isInstance(v));
        boolean tapped = false;
        for (View month : months) {
            // The grid is scanned in 4-pixel steps; the first point that maps to the day gets a
            // down and an up touch at the same spot, 50 ms apart, and the flag stops every
            // remaining loop.
            for (int y = 0; y < month.getHeight() && !tapped; y += 4) {
                for (int x = 0; x < month.getWidth() && !tapped; x += 4) {
                    if (sameDay(dayAt.invoke(month, (float) x, (float) y), day)) {
                        long t = SystemClock.uptimeMillis();
                        month.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                        month.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
                        tapped = true;
                    }
                }
            }
        }
        // Fails if no shown month maps any point to the day.
        assertTrue("day not shown in the calendar", tapped);
        idle(300);
        waitForView(create, R.id.tv_ok).performClick(); // the calendar's OK opens the time picker
        idle(500);
        waitForView(create, R.id.tv_ok).performClick(); // the time picker's OK sets the start
        idle(300);
    }

    /**
     * Compares year and day of year only, ignoring time; a null cell means the point lies outside
     * any day.
     */
    private static boolean sameDay(Object cell, Calendar day) {
        if (cell == null) return false;
        Calendar c = Calendar.getInstance();
        c.setTime(((com.torrozo.app.widget.CalendarListView.SimpleMonthAdapter.CalendarDay) cell).getDate());
        return c.get(Calendar.YEAR) == day.get(Calendar.YEAR) && c.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Adds v itself when it matches and is shown, then recurses into its children, hidden or not.
     */
    private static <T> void collect(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v) && v.isShown()) out.add(type.cast(v));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, out);
        }
    }

    /** Taps the add-picture cell, picks "Album" and returns a photo from the system picker. */
    private static void addPhotoFromAlbum(Activity screen) throws Exception {
        // Writes a 64 by 48 RGB JPEG to the cache dir with desktop ImageIO so the picker result
        // can point at a real file.
        File photo = new File(screen.getCacheDir(), "dumplings.jpg");
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
        javax.imageio.ImageIO.write(image, "jpg", photo);
        screen.findViewById(R.id.iv_add).performClick();
        idle(200);
        // The anonymous list fills itself with the dialog's shown ListViews; the first is the
        // choice list.
        ListView choices = new ArrayList<ListView>() {{ collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class, this); }}.get(0);
        // performItemClick needs a row view, so the adapter builds the one at position 1.
        choices.performItemClick(choices.getAdapter().getView(1, null, choices), 1, 1); // Album
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The file's Uri comes back as the picker's data with RESULT_OK.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The picture view turning visible shows the screen accepted the photo.
        assertTrue(waitUntil(() -> screen.findViewById(R.id.iv_pic).getVisibility() == View.VISIBLE));
    }

    @Test
    public void seeAllShowsEachStatusUnderItsTab() throws Exception {
        Activity home = communityTab();
        within(home, "See all", R.id.tv_see_all).performClick();
        Activity all = Robolectric.buildActivity(com.torrozo.app.activity.EventSeeAllActivity.class, nextScreen(home)).setup().get();
        androidx.viewpager.widget.ViewPager pages = all.findViewById(R.id.viewpager);
        String[] shown = {"Rooftop yoga", "Photo exhibition", "Dumpling workshop"}; // upcoming, ongoing, ended
        for (int tab = 0; tab < shown.length; tab++) {
            pages.setCurrentItem(tab);
            // The row's parent is taken as the list of the current tab.
            RecyclerView list = (RecyclerView) row(all, shown[tab]).getParent();
            // Exactly one item per tab shows each list is filtered to its own status.
            assertEquals(shown[tab] + " is not alone in its tab", 1, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        }
    }

    @Test
    public void theHostCancelsAnEventFromMyEventsWithAReason() throws Exception {
        signedIn();
        JsonObject body = new JsonObject();
        body.addProperty("title", "Pizza night");
        body.addProperty("location", "Shared kitchen");
        // Eleven days ahead keeps the event upcoming; the start and end times are UTC.
        String inElevenDays = java.time.LocalDate.now().plusDays(11).toString();
        body.addProperty("startTime", inElevenDays + "T18:00:00Z");
        body.addProperty("endTime", inElevenDays + "T20:00:00Z");
        // The returned id is needed to read the event back after the cancel.
        String eventId = server.store().createEvent("u-1001", body);
        // Home is reached for its start-up effects; the activity itself is not used.
        reach(HomeActivity.class, splash());
        // The Me tab's My events card opens the list (no extras) on the hosted events.
        Activity mine = Robolectric.buildActivity(com.torrozo.app.activity.MyEventActivity.class).setup().get();
        // The other hosted event must show too, so the list is known to have loaded.
        within(mine, "Dumpling workshop", R.id.ctl_event);
        within(mine, "Pizza night", R.id.ctl_event).performClick();
        Activity detail = Robolectric.buildActivity(EventDetailActivity.class, nextScreen(mine)).setup().get();
        waitUntil(() -> texts(detail.getWindow().getDecorView()).contains("Pizza night"));
        detail.findViewById(R.id.iv_more).performClick();
        // The bottom-sheet helper from CommunityJobsTest picks the row.
        CommunityJobsTest.choose("Cancel the event");
        Intent cancel = nextScreen(detail);
        Activity reason = Robolectric.buildActivity(com.torrozo.app.activity.CancelReasonActivity.class, cancel).setup().get();
        ((EditText) reason.findViewById(R.id.et_reason)).setText("The oven is broken");
        reason.findViewById(R.id.submit_btn).performClick();
        assertTrue(waitUntil(reason::isFinishing));
        JsonObject stored = server.store().eventDetail("u-1001", eventId);
        // Both the status and the typed reason must be kept on the server.
        assertEquals("canceled", stored.get("status").getAsString());
        assertEquals("The oven is broken", stored.get("cancelReason").getAsString());
    }
}

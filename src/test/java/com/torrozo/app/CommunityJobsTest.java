/*
 * Exercises the community screens: the Community tab's buzz list and detail, posting and deleting
 * buzz, Explore and profiles, reports, blocking and the community notification list. Each test
 * signs in, clicks views found by text or id, follows each screen's started intent with open, then
 * checks both visible texts and what server.store() kept. Some tests seed the store first, such as
 * profileCompleted or a buzz created before Home starts. choose picks a bottom-sheet row through
 * its ListView and is shared with EventsJobsTest.
 */
package com.torrozo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import com.google.gson.JsonArray;
import com.torrozo.app.activity.BuzzDetailActivity;
import com.torrozo.app.activity.PublishBuzzActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** Notifications, community buzz, neighbours' profiles and reports, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CommunityJobsTest extends ScreenTest {

    /** Starts the screen the given one opened, as the app asked for it. */
    private static Activity open(Activity from) throws InterruptedException {
        // nextScreen yields the intent the screen started; its component's class is loaded and
        // built with setup(), which takes the activity through create, start and resume as a
        // launch would.
        Intent next = nextScreen(from);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return Robolectric.buildActivity(cls, next).setup().get();
        } catch (ClassNotFoundException e) {
            // A class the test classpath cannot load fails the test as an assertion, so callers
            // need not catch a checked exception.
            throw new AssertionError(e);
        }
    }

    /** Scrolls the Community tab's list to its row, as a user swipes down to it. */
    private static void scrollTo(Activity home, int position) throws InterruptedException {
        // Every RecyclerView under the decor view is gathered, but only those whose adapter is a
        // CommunityAdapter are scrolled.
        java.util.ArrayList<android.view.View> lists = new java.util.ArrayList<>();
        collect(home.getWindow().getDecorView(), lists);
        for (android.view.View v : lists) {
            // The cast holds because collect adds only RecyclerView instances.
            androidx.recyclerview.widget.RecyclerView rv = (androidx.recyclerview.widget.RecyclerView) v;
            if (rv.getAdapter() instanceof com.torrozo.app.fragment.adapter.CommunityAdapter) rv.scrollToPosition(position);
        }
        // Idling lets the list lay out and bind the rows now in view before their texts are read.
        idle(500);
    }

    /**
     * Walks the whole view tree depth first, adding hidden RecyclerViews too and descending into
     * each one's children.
     */
    private static void collect(android.view.View v, List<android.view.View> out) {
        if (v instanceof androidx.recyclerview.widget.RecyclerView) out.add(v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }

    @Test
    public void communityTabListsBuzzAPostedBuzzJoinsItAndACommentIsKept() throws Exception {
        signedIn();
        Activity home = reach(HomeActivity.class, splash());
        tab(home, R.id.navigation_community);
        // The buzz lies further down the list than the first screen shows, so the list is scrolled
        // to position 2 before its texts are read.
        scrollTo(home, 2);
        List<String> community = texts(home.getWindow().getDecorView());
        // The server log is put in the failure message to show which requests the app made.
        assertTrue(community + "\n" + serverLog, community.contains("Anyone up for a run along the river on Saturday?"));

        // A buzz opens with its comments; a comment the resident sends is stored and shown.
        within(home, "Anyone up for a run along the river on Saturday?", R.id.ctl_buzz).performClick();
        Activity detail = open(home);
        assertTrue(detail instanceof BuzzDetailActivity);
        assertTrue(shows(detail, "Count me in, 7am at the bridge?"));
        ((EditText) detail.findViewById(R.id.et_comment)).setText("I'll bring water");
        detail.findViewById(R.id.tv_send).performClick();
        idle(2000);
        // The new comment is expected at index 0 of buzz b-1's buzzComments.
        JsonArray comments = server.store().buzzThread("u-1001", null, "b-1", "buzzComments");
        assertEquals("I'll bring water", comments.get(0).getAsJsonObject().get("content").getAsString());
        assertTrue(shows(detail, "I'll bring water"));

        // The add menu's Buzz item opens the publish screen (no extras); a posted buzz is kept and listed.
        Activity publish = Robolectric.buildActivity(PublishBuzzActivity.class).setup().get();
        ((EditText) publish.findViewById(R.id.publish_et_content)).setText("Board games in the lounge tonight");
        publish.findViewById(R.id.tv_post).performClick();
        // Finishing the publish screen is the sign the post was accepted; the newest buzz is then
        // read at index 0 of the first page.
        assertTrue(waitUntil(publish::isFinishing));
        assertEquals("Board games in the lounge tonight",
                server.store().page("u-1001", null, "buzzes", "buzzes", new com.google.gson.JsonObject())
                        .getAsJsonArray("buzzes").get(0).getAsJsonObject().get("content").getAsString());
        // Home was never restarted, so the list must pick up the new post on its own.
        scrollTo(home, 2);
        assertTrue(shows(home, "Board games in the lounge tonight"));
    }

    /** The resident has an avatar, interests and an answered question: others' profiles are open to them. */
    private void profileCompleted() {
        // The biography question is added first because its returned questionId is needed to
        // answer it.
        backend.BackendStore store = server.store();
        store.setAvatar("u-1001", "avatar-3");
        String question = store.addBiographyQuestion("u-1001", null, null).get("questionId").getAsString();
        store.answerBiographyQuestion("u-1001", question, "Hiking in the hills");
    }

    @Test
    public void exploreShowsNeighboursAndOneOpensTheirProfile() throws Exception {
        signedIn();
        profileCompleted();
        Activity home = reach(HomeActivity.class, splash());
        tab(home, R.id.navigation_community);
        within(home, "18 active Steyers", R.id.ctl_explore).performClick();
        Activity explore = open(home);
        assertTrue(explore instanceof com.torrozo.app.activity.ExploreActivity);
        // The first long-stay card opens that resident's profile.
        waitForView(explore, R.id.iv_long1).performClick();
        Activity profile = open(explore);
        assertTrue(profile instanceof com.torrozo.app.activity.ProfileActivity);
        assertTrue(shows(profile, "Morning runner, I host yoga on the roof terrace on Sundays."));
        List<String> shown = texts(profile.getWindow().getDecorView());
        // The name and both interest tags must be shown, not only the biography text.
        assertTrue(shown.toString(), shown.contains("Mia") && shown.contains("Running") && shown.contains("Yoga"));
    }

    @Test
    public void aResidentReportedFromTheirProfileIsStored() throws Exception {
        signedIn();
        profileCompleted();
        // Opened directly with the userId extra, skipping the navigation to the profile.
        Intent toMia = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.torrozo.app.activity.ProfileActivity.class)
                .putExtra("userId", "u-2002");
        Activity profile = Robolectric.buildActivity(com.torrozo.app.activity.ProfileActivity.class, toMia).setup().get();
        assertTrue(shows(profile, "Jonas"));
        profile.findViewById(R.id.d).performClick();
        within(profile, "Report", R.id.ctl_content).performClick();
        // open follows the intent the Report row started.
        Activity report = open(profile);
        ((EditText) report.findViewById(R.id.et_comment)).setText("Keeps sending me adverts");
        ((EditText) report.findViewById(R.id.et_contact)).setText("lin.wei@example.com");
        report.findViewById(R.id.tv_report).performClick();
        // The store is read once after a fixed idle, not polled, so the submit must finish within
        // 1.5 s.
        idle(1500);
        JsonArray reports = server.store().reports();
        // Exactly one report also shows that a single tap submits only once.
        assertEquals(1, reports.size());
        com.google.gson.JsonObject stored = reports.get(0).getAsJsonObject();
        assertEquals("u-2002", stored.get("targetId").getAsString());
        assertEquals("Keeps sending me adverts", stored.get("description").getAsString());
        // The form's fields are stored as targetId, description and contactInfo.
        assertEquals("lin.wei@example.com", stored.get("contactInfo").getAsString());
    }

    @Test
    public void communityNotificationsAreListedAndReadingMarksThemRead() throws Exception {
        signedIn();
        Activity home = reach(HomeActivity.class, splash());
        waitForView(home, R.id.ctl_notification).performClick();
        Activity center = open(home);
        // The category grid's first cell (Community) opens its notifications.
        android.view.View cell = within(center, "Community", R.id.tv_title);
        while (!(cell.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) cell = (android.view.View) cell.getParent();
        // One community notification is unread before the list is opened.
        assertEquals(1, server.store().unreadCounts("u-1001").get("community").getAsInt());
        cell.performClick();
        Activity notifications = open(center);
        assertTrue(shows(notifications, "Jonas commented on your buzz"));
        assertTrue(texts(notifications.getWindow().getDecorView()).contains("Mia joined your event"));
        // Idling gives the mark-read request time to land before the store is read.
        idle(1000);
        com.google.gson.JsonObject stored = server.store().notifications("u-1001", "community");
        assertEquals(0, stored.getAsJsonArray("unread").size());
        // Both community notifications move from unread to read just by opening the list.
        assertEquals(2, stored.getAsJsonArray("read").size());
        assertEquals(0, server.store().unreadCounts("u-1001").get("community").getAsInt());
        // Other categories stay unread.
        assertEquals(2, server.store().notifications("u-1001", "service_notification").getAsJsonArray("unread").size());
    }

    @Test
    public void aReportWithoutAPhoneOrEmailToReachTheReporterCannotBeSent() throws Exception {
        signedIn();
        Intent reportJonas = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.torrozo.app.activity.ReportActivity.class)
                .putExtra("userId", "u-2002").putExtra("from", "user");
        Activity report = Robolectric.buildActivity(com.torrozo.app.activity.ReportActivity.class, reportJonas).setup().get();
        ((EditText) report.findViewById(R.id.et_comment)).setText("Keeps sending me adverts");
        ((EditText) report.findViewById(R.id.et_contact)).setText("ask at the front desk");
        // The contact is neither a phone number nor an email, so the report button stays disabled;
        // idling lets the screen react to the edit before the button is read.
        idle(300);
        assertTrue(!report.findViewById(R.id.tv_report).isEnabled());
        ((EditText) report.findViewById(R.id.et_contact)).setText("lin.wei@example.com");
        idle(300);
        assertTrue(report.findViewById(R.id.tv_report).isEnabled());
        // Nothing was tapped, so enabling the button alone must not have sent a report.
        assertEquals(0, server.store().reports().size());
    }

    /** Taps the row of the bottom sheet (SelectDialog) that the ⋯ button opened. */
    static void choose(String label) throws InterruptedException {
        // Idling lets the bottom sheet show before the latest dialog is searched.
        idle(300);
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        // findViewsWithText matches any view whose text contains the label, ignoring case, so the
        // first match is taken.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, label, android.view.View.FIND_VIEWS_WITH_TEXT);
        assertTrue(label + " not offered", !found.isEmpty());
        android.view.View row = found.get(0);
        while (!(row.getParent() instanceof android.widget.ListView)) row = (android.view.View) row.getParent();
        android.widget.ListView list = (android.widget.ListView) row.getParent();
        // performItemClick with the row's position reaches the list's item click listener as a tap
        // on the row would.
        list.performItemClick(row, list.getPositionForView(row), 0);
    }

    @Test
    public void aBuzzWriterBlockedFromTheBuzzMenuIsNoLongerListed() throws Exception {
        signedIn();
        profileCompleted();
        Activity home = reach(HomeActivity.class, splash());
        tab(home, R.id.navigation_community);
        scrollTo(home, 2);
        within(home, "Anyone up for a run along the river on Saturday?", R.id.ctl_buzz).performClick();
        Activity detail = open(home);
        assertTrue(shows(detail, "Count me in, 7am at the bridge?"));
        detail.findViewById(R.id.iv_more).performClick();
        choose("Block");
        // The detail screen finishes once the block succeeds.
        assertTrue(waitUntil(detail::isFinishing));
        // Mia's buzz leaves the list at once, and the stand-in keeps the block.
        assertTrue(!texts(home.getWindow().getDecorView()).contains("Anyone up for a run along the river on Saturday?"));
        // A second Home reached from a fresh splash reloads from the server, showing the block was
        // kept there and not only removed locally.
        Activity again = reach(HomeActivity.class, splash());
        tab(again, R.id.navigation_community);
        scrollTo(again, 2);
        // Another buzz must show first so that the absence check below cannot pass on an empty or
        // unloaded list.
        assertTrue(shows(again, "The new coffee machine on 2F is great."));
        assertTrue(!texts(again.getWindow().getDecorView()).contains("Anyone up for a run along the river on Saturday?"));
        // Nor does Explore list her (the only long-stay guest) beside Jonas.
        within(again, "18 active Steyers", R.id.ctl_explore).performClick();
        Activity explore = open(again);
        // Waiting for the hotel guest card makes sure Explore has loaded before the long-stay card
        // is checked hidden.
        waitForView(explore, R.id.iv_hotel1);
        assertTrue(!explore.findViewById(R.id.iv_long1).isShown());
    }

    @Test
    public void myBuzzListsWhatIPostedAndItsMenuDeletesIt() throws Exception {
        signedIn();
        com.google.gson.JsonObject post = new com.google.gson.JsonObject();
        post.addProperty("content", "Lost a blue umbrella in the lobby");
        // The buzz is created in the store before the app starts, so My buzz loads it from the
        // server.
        server.store().createBuzz("u-1001", post);
        Activity home = reach(HomeActivity.class, splash());
        tab(home, R.id.navigation_me);
        waitForView(home, R.id.ctl_buzz).performClick();
        Activity mine = open(home);
        within(mine, "Lost a blue umbrella in the lobby", R.id.ctl_buzz).performClick();
        Activity detail = open(mine);
        assertTrue(shows(detail, "Lost a blue umbrella in the lobby"));
        detail.findViewById(R.id.iv_more).performClick();
        choose("Delete");
        // The My buzz screen stays open during the delete and must drop the row without being
        // reopened.
        assertTrue(waitUntil(() -> !texts(mine.getWindow().getDecorView()).contains("Lost a blue umbrella in the lobby")));
        // The server side must be empty too, not just the list.
        assertEquals(0, server.store().myBuzz("u-1001", new com.google.gson.JsonObject()).getAsJsonArray("buzzes").size());
    }
}

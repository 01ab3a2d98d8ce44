/*
 * Drives the rerenting of the resident's leased apartment in Robolectric with a paused main
 * looper, checking both what the screens show and what the test server's store keeps for u-1001.
 * Both tests reach Home and open the Me tab's rerent list, then create or edit a rerent through
 * rerent(), which picks dates with tapDay, ticks the agreement and confirms. tapDay taps a day by
 * touching the drawn calendar. stored() finds a record by its ISO start and end dates, and shown()
 * builds the yyyy.MM.dd range the list displays. Dates count from today, so each run books a
 * window relative to the run's day.
 */
package com.torrozo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torrozo.app.activity.CreateOrEditRerentActivity;
import com.torrozo.app.activity.MyRerentActivity;
import com.torrozo.app.activity.RerentCancellationsActivity;
import com.torrozo.app.widget.CalendarRerent.DayPickerView;
import com.torrozo.app.widget.CalendarRerent.SimpleMonthAdapter.CalendarDay;
import java.lang.reflect.Method;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** Rerenting the leased apartment while away, from the Me tab, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RerentJobsTest extends ScreenTest {
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("yyyy.MM.dd");
    /**
     * Taken once per test instance, so every date in a test counts from the same day even if the
     * run crosses midnight.
     */
    private final LocalDate today = LocalDate.now();

    /** The Me tab's Rerent entry: my rerents of the lease (reservation r-2606). */
    private static Activity myRerents(Activity home) throws Exception {
        // Each call re-enters the list from the Me tab, so the returned screen is created after
        // the previous change.
        tab(home, R.id.navigation_me);
        row(home, home.getString(R.string.Label_Rerent)).performClick();
        Activity mine = reach(MyRerentActivity.class, nextScreen(home));
        idle(2000);
        return mine;
    }

    /** Picks the dates in the rerent calendar, agrees to the rules and confirms. */
    private static void rerent(Activity screen, LocalDate from, LocalDate to) throws Exception {
        // Opens the calendar; the start and end days are tapped in that order, then the popup's
        // Confirm closes it. The agree checkbox is ticked before the screen's own confirm, and 3 s
        // of idling lets the result and its toast come through.
        screen.findViewById(R.id.ll_select_date).performClick();
        idle(1000);
        View calendar = screen.getWindow().getDecorView().findViewById(R.id.calendarView);
        tapDay(calendar, from);
        tapDay(calendar, to);
        inPopup(screen, screen.getString(R.string.Button_Confirm), R.id.tv_confirm).performClick();
        idle(500);
        screen.findViewById(R.id.cb_agree).performClick();
        screen.findViewById(R.id.tv_confirm).performClick();
        idle(3000);
    }

    /** Taps a day of the calendar where its month draws it. */
    private static void tapDay(View calendar, LocalDate day) throws Exception {
        // Midnight in the default zone, because the match uses Date.equals, an exact instant,
        // against the days the calendar returns.
        Date wanted = Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant());
        DayPickerView months = (DayPickerView) calendar;
        // Up to 24 passes; after a pass that finds nothing, the list scrolls by half its height to
        // bring later months into view.
        for (int scroll = 0; scroll < 24; scroll++) {
            idle(200);
            for (int i = 0; i < months.getChildCount(); i++) {
                View month = months.getChildAt(i);
                // getDayFromLocation maps a point in a month view to the day drawn there, or null;
                // it is looked up by reflection on each child's runtime class.
                Method dayAt = month.getClass().getMethod("getDayFromLocation", float.class, float.class);
                dayAt.setAccessible(true);
                // Probes a 10 px grid that starts 5 px in from the month view's edge.
                for (int y = 5; y < month.getHeight(); y += 10) {
                    for (int x = 5; x < month.getWidth(); x += 10) {
                        CalendarDay shown = (CalendarDay) dayAt.invoke(month, (float) x, (float) y);
                        if (shown != null && shown.getDate().equals(wanted)) {
                            // A down and an up at the same point and time form a tap on that day;
                            // idling lets the calendar handle it.
                            long now = SystemClock.uptimeMillis();
                            month.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                            month.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
                            idle(200);
                            return;
                        }
                    }
                }
            }
            months.scrollBy(0, months.getHeight() / 2);
        }
        throw new AssertionError(day + " is not in the calendar");
    }

    /** Whether a toast showed the text (the app's toasts carry their own view). */
    private static boolean toasted(String text) {
        // Only toasts with their own view are checked, because the text is read from that view.
        for (android.widget.Toast toast : org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (toast.getView() != null && texts(toast.getView()).contains(text)) return true;
        }
        return false;
    }

    /**
     * Matches the list's range label, for example 2026.10.01 - 2026.10.06; callers append the "(n
     * days)" suffix where they need it.
     */
    private String shown(LocalDate from, LocalDate to) {
        return from.format(SHOWN) + " - " + to.format(SHOWN);
    }

    /** The resident's rerent the stand-in keeps with these dates, or null. */
    private JsonObject stored(LocalDate from, LocalDate to) {
        // Compares LocalDate.toString values, the yyyy-MM-dd form, with each record's startOn and
        // endOn; the first match is returned.
        for (JsonElement e : server.store().rerentRecords("u-1001")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("startOn").getAsString().equals(from.toString()) && r.get("endOn").getAsString().equals(to.toString())) return r;
        }
        return null;
    }

    @Test
    public void aRerentCreatedFromTheMeTabIsEditedThenCanceledAndListedAmongTheCancellations() throws Exception {
        signedIn();
        Activity home = reach(HomeActivity.class, splash());
        Activity mine = myRerents(home);
        List<String> listed = texts(mine.getWindow().getDecorView());
        // The list opens with the rerent and totals already in the store, before the test adds
        // anything.
        assertTrue(listed.toString(), listed.contains("3 days rerented in total") && listed.contains("2026.10.01 - 2026.10.06 (5 days)"));

        // Create: the daily fee comes from the lease's rent (6500 a month).
        mine.findViewById(R.id.tv_create_rerent).performClick();
        Activity create = reach(CreateOrEditRerentActivity.class, nextScreen(mine));
        // 213.7 is 6500 × 12 / 365 rounded to one decimal place.
        assertTrue(texts(create.getWindow().getDecorView()).contains("Earn CNY 213.7 for each night rerented"));
        // today+3 to today+7 is listed as (4 days): the end minus the start.
        rerent(create, today.plusDays(3), today.plusDays(7));
        assertTrue(toasted("Rerent created"));
        JsonObject created = stored(today.plusDays(3), today.plusDays(7));
        // A new rerent is neither started nor canceled.
        assertFalse(created.get("started").getAsBoolean() || created.get("canceled").getAsBoolean());

        // Edit: a longer stay away.
        mine = myRerents(home);
        // within locates the row by its range label and clicks that row's edit control.
        within(mine, shown(today.plusDays(3), today.plusDays(7)) + " (4 days)", R.id.tv_edit).performClick();
        Activity edit = reach(CreateOrEditRerentActivity.class, nextScreen(mine));
        assertTrue(texts(edit.getWindow().getDecorView()).contains("Edit rerent"));
        rerent(edit, today.plusDays(3), today.plusDays(9));
        assertTrue(toasted("Rerent updated"));
        // The same rerentId under the new dates shows the edit changed the existing record rather
        // than adding one.
        assertEquals(created.get("rerentId"), stored(today.plusDays(3), today.plusDays(9)).get("rerentId"));

        // Cancel, then the cancellations list it.
        mine = myRerents(home);
        // After cancel, the YES confirm in the popup sends it, and 3 s of idling lets the store
        // update.
        within(mine, shown(today.plusDays(3), today.plusDays(9)) + " (6 days)", R.id.tv_cancel).performClick();
        inPopup(mine, mine.getString(R.string.Button_YES), R.id.tv_confirm).performClick();
        idle(3000);
        assertTrue(stored(today.plusDays(3), today.plusDays(9)).get("canceled").getAsBoolean());
        mine = myRerents(home);
        // A canceled rerent leaves the main list.
        assertFalse(texts(mine.getWindow().getDecorView()).contains(shown(today.plusDays(3), today.plusDays(9)) + " (6 days)"));
        // The canceled section's own tv_cancel opens the cancellations screen.
        mine.findViewById(R.id.view_canceled).findViewById(R.id.tv_cancel).performClick();
        Activity canceled = reach(RerentCancellationsActivity.class, nextScreen(mine));
        idle(1000);
        assertTrue(texts(canceled.getWindow().getDecorView()).contains(shown(today.plusDays(3), today.plusDays(9)) + " (6 days)"));
    }

    @Test
    public void aRerentFromTodayIsStartedOnLeavingAndDatesJoiningItOfferToChangeIt() throws Exception {
        signedIn();
        Activity home = reach(HomeActivity.class, splash());
        Activity mine = myRerents(home);
        mine.findViewById(R.id.tv_create_rerent).performClick();
        // A rerent starting today, the case the Start control is tested on.
        rerent(reach(CreateOrEditRerentActivity.class, nextScreen(mine)), today, today.plusDays(2));

        mine = myRerents(home);
        // Here the row is matched by its range label alone, without the day count.
        within(mine, shown(today, today.plusDays(2)), R.id.tv_start).performClick();
        inPopup(mine, mine.getString(R.string.Rerent_StartRerentPop_StartRerentBtn), R.id.tv_confirm).performClick();
        idle(3000);
        JsonObject started = stored(today, today.plusDays(2));
        // Starting is recorded on the stored rerent, and the reopened list shows the rerenting
        // status.
        assertTrue(started.get("started").getAsBoolean());
        mine = myRerents(home);
        assertTrue(texts(mine.getWindow().getDecorView()).contains(mine.getString(R.string.Rerent_MyRerent_StatusRerenting)));

        // Dates from its last day on create nothing: the app offers to change that rerent instead.
        mine.findViewById(R.id.tv_create_rerent).performClick();
        Activity create = reach(CreateOrEditRerentActivity.class, nextScreen(mine));
        // The new range begins on the started rerent's last day; the app shows a popup instead of
        // creating a record, so nothing is stored for these dates.
        rerent(create, today.plusDays(2), today.plusDays(5));
        assertNull(stored(today.plusDays(2), today.plusDays(5)));
        inPopup(create, create.getString(R.string.Rerent_AdjacentPop_Tip), R.id.tv_confirm).performClick();
        // Confirming the popup starts a screen for the started rerent: the intent carries its
        // rerentId, and endOn is today+2, the day where the two ranges meet.
        Intent change = nextScreen(create);
        assertEquals(started.get("rerentId").getAsString(), change.getStringExtra("rerentId"));
        assertEquals(today.plusDays(2).toString(), change.getStringExtra("endOn"));
    }
}

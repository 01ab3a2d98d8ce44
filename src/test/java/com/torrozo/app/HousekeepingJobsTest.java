/*
 * Robolectric tests that reach housekeeping from Home's Service tab. One test books a cleaning,
 * edits its work items, moves it and cancels it. The other buys an extra cleaning through the
 * service, order, payment and order-detail screens, paying from the wallet. serviceTab must run
 * first, because it sets the home field that myRoomCleaning taps from. Cleaning calendars are
 * driven through tapDay, which scans each month view with that view's own getDayFromLocation hit
 * test and sends a touch where the wanted day is found. freeDay, task and selected read the
 * store's housekeeping records for u-1001 and reservation res-1203, so each step can be checked
 * against the server as well as the screen.
 */
package com.torrozo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torrozo.app.activity.CleaningDetailActivity;
import com.torrozo.app.activity.MyRoomCleaningActivity;
import com.torrozo.app.activity.PayServiceActivity;
import com.torrozo.app.activity.SteyPlusConfirmOrderActivity;
import com.torrozo.app.activity.SteyPlusOrderDetailActivity;
import com.torrozo.app.activity.SteyPlusServiceActivity;
import com.torrozo.app.widget.CalendarCleaningView.SimpleMonthAdapter;
import java.lang.reflect.Method;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/** Housekeeping and the Stey Plus services bought for it, from Home's Service tab. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HousekeepingJobsTest extends ScreenTest {

    /**
     * Set by serviceTab and read by myRoomCleaning and cleaningOn, so those helpers work only
     * after serviceTab has run in the same test.
     */
    private Activity home;

    /** Home's Service tab, after the Room tab has picked the resident's current stay; nothing left over from Home's own start. */
    private void serviceTab() throws Exception {
        signedIn();
        home = reach(HomeActivity.class, splash());
        // The Room tab is opened before the Service tab so that the current stay is chosen first.
        tab(home, R.id.navigation_iot);
        tab(home, R.id.navigation_servicecenter);
        // Robolectric's getNextStartedActivity removes each intent it returns, so this empty loop
        // drains the queue. Without it, nextScreen could return a screen Home started earlier
        // instead of the one the next tap opens.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // screens Home started before the tab was chosen
        }
    }

    /** Taps the Service tab's Housekeeping tile and waits for the room to show. */
    private Activity myRoomCleaning() throws Exception {
        // The tile is found by its label through row.
        row(home, "Housekeeping").performClick();
        Activity room = reach(MyRoomCleaningActivity.class, nextScreen(home));
        waitForView(room, R.id.n);
        return room;
    }

    /** The first day after the given one that housekeeping cleans and no cleaning takes. */
    private String freeDay(String after) {
        // Collects every date that cannot be booked: the store's unavailableDays plus the date of
        // each task, whatever its status.
        JsonObject info = server.store().hskpRoomInfo("u-1001", "res-1203");
        List<String> taken = new ArrayList<>();
        for (JsonElement e : info.getAsJsonArray("unavailableDays")) taken.add(e.getAsString());
        for (JsonElement e : info.getAsJsonArray("tasks")) taken.add(e.getAsJsonObject().get("date").getAsString());
        // The search starts the day after `after`, so `after` itself is never returned. If that
        // first day is taken and the one after it is free, the second day is returned.
        LocalDate day = LocalDate.parse(after).plusDays(1);
        while (taken.contains(day.toString())) day = day.plusDays(1);
        return day.toString();
    }

    /** Taps a day in a cleaning calendar, paging on from its first month with the next-month arrow until the day's month shows. */
    private static void tapDay(View picker, View nextMonth, String date) throws Exception {
        LocalDate day = LocalDate.parse(date);
        // The month is passed as getMonthValue() minus one, so CalendarDay takes a zero-based
        // month.
        SimpleMonthAdapter.CalendarDay wanted = new SimpleMonthAdapter.CalendarDay(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        // On a month's last day the pop-up opens a month past the first one it offers (its start is tomorrow).
        View previousMonth = ((View) nextMonth.getParent()).findViewById(R.id.iv_left);
        // Up to 48 clicks back bring any pop-up calendar to its first month before the forward
        // search starts.
        for (int page = 0; previousMonth != null && page < 48; page++) previousMonth.performClick();
        idle(300);
        // Pages forward at most 48 times, so a date outside the calendar ends in the
        // AssertionError below instead of an endless loop.
        for (int page = 0; page < 48; page++) {
            // Only month views currently laid out as RecyclerView children are searched on each
            // page.
            for (int c = 0; c < ((RecyclerView) picker).getChildCount(); c++) {
                View month = ((RecyclerView) picker).getChildAt(c);
                // The month view's own hit test (SimpleMonthView is package-private).
                Method dayAt = month.getClass().getMethod("getDayFromLocation", float.class, float.class);
                dayAt.setAccessible(true);
                // Probes the month on an 8-pixel grid from (1, 1). The first point whose day
                // matches gets the touch.
                for (float y = 1; y < month.getHeight(); y += 8) {
                    for (float x = 1; x < month.getWidth(); x += 8) {
                        SimpleMonthAdapter.CalendarDay at = (SimpleMonthAdapter.CalendarDay) dayAt.invoke(month, x, y);
                        if (at != null && at.isSameDay(wanted)) {
                            long now = SystemClock.uptimeMillis();
                            // Only an ACTION_UP at the hit point is sent, straight to
                            // onTouchEvent, with the matching coordinates.
                            month.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
                            idle(300);
                            return;
                        }
                    }
                }
            }
            // The wanted day is in no visible month, so the calendar moves one month on and is
            // searched again after the looper runs.
            nextMonth.performClick();
            idle(300);
        }
        throw new AssertionError(date + " is in no month of the calendar");
    }

    /**
     * Returns the first store task for res-1203 whose date equals the given one, whatever its
     * status, or fails the test.
     */
    private JsonObject task(String date) {
        for (JsonElement e : server.store().hskpTasksOf("u-1001", "res-1203")) {
            if (e.getAsJsonObject().get("date").getAsString().equals(date)) return e.getAsJsonObject();
        }
        throw new AssertionError("no cleaning on " + date);
    }

    /**
     * Reads isSelected of the cleaning item with the given taskWorkItem key. An unknown key fails
     * the test instead of reading as false.
     */
    private static boolean selected(JsonObject task, String item) {
        for (JsonElement e : task.getAsJsonArray("cleaningItems")) {
            if (e.getAsJsonObject().get("taskWorkItem").getAsString().equals(item)) return e.getAsJsonObject().get("isSelected").getAsBoolean();
        }
        throw new AssertionError("no work item " + item);
    }

    /** Opens the cleaning of a day from the room's calendar. */
    private Activity cleaningOn(String date) throws Exception {
        // Opens a fresh room screen from Home each time, so the calendar reflects the store as it
        // is now.
        Activity room = myRoomCleaning();
        tapDay(room.findViewById(R.id.m), room.findViewById(R.id.iv_right), date);
        // Tapping a day in the room calendar starts CleaningDetailActivity, and tv_edit appearing
        // shows the detail has loaded.
        Activity detail = reach(CleaningDetailActivity.class, nextScreen(room));
        waitForView(detail, R.id.tv_edit);
        return detail;
    }

    /** Unticks a work item in the edit pop-up and answers whether it applies to all upcoming cleanings. */
    private static void untick(Activity detail, String item, String applyToAll) throws Exception {
        detail.findViewById(R.id.tv_edit).performClick();
        RecyclerView items = (RecyclerView) inPopup(detail, "Edit tasks", R.id.recyclerView);
        ArrayList<View> found = new ArrayList<>();
        items.findViewsWithText(found, item, View.FIND_VIEWS_WITH_TEXT);
        // The first row whose text contains the item is used. Climbing to the RecyclerView's
        // direct child gives the whole row, so its view_top toggle can be found.
        View row = found.get(0);
        while (row.getParent() != items) row = (View) row.getParent();
        row.findViewById(R.id.view_top).performClick();
        inPopup(detail, "Edit tasks", R.id.tv_ok).performClick();
        // Only the exact answer "Yes" picks tv_ok. Any other string answers no.
        inPopup(detail, "Apply this change to all upcoming cleanings?", applyToAll.equals("Yes") ? R.id.tv_ok : R.id.tv_no).performClick();
        // Leaves time for the edit request and the detail's reload before the store is checked.
        idle(3000);
    }

    @Test
    public void booksACleaningMovesItEditsItsTasksAndCancelsIt() throws Exception {
        serviceTab();
        Activity room = myRoomCleaning();
        // The room screen shows room 1203, its type, and the credit shown as "3" with "/4".
        assertTrue(texts(room.getWindow().getDecorView()).containsAll(List.of("1203", "Studio King", "3", "/4")));

        // freeDay skips its argument, so the booking goes on the first free day from two days
        // ahead.
        String day = freeDay(LocalDate.now().plusDays(1).toString());
        room.findViewById(R.id.b).performClick();
        tapDay(inPopup(room, "New cleaning", R.id.pickerView), inPopup(room, "New cleaning", R.id.iv_right), day);
        inPopup(room, "New cleaning", R.id.tv_confirm).performClick();
        inPopup(room, "Cleaning booked", R.id.tv_ok).performClick();
        idle(2000);
        assertEquals("upcoming", task(day).get("status").getAsString());
        // Booking uses one credit: 3 before, 2 after.
        assertEquals(2, server.store().hskpCredit("u-1001", "res-1203"));
        assertTrue(texts(room.getWindow().getDecorView()).contains("2"));
        // cleaningOn opens a new room screen from Home, so this one is closed.
        room.finish();

        Activity detail = cleaningOn(day);
        List<String> shown = texts(detail.getWindow().getDecorView());
        // The detail shows the date with dots in place of dashes, plus both work items before any
        // edit.
        assertTrue(shown.toString(), shown.containsAll(List.of("Upcoming", day.replace('-', '.'), "Towels", "Bedding")));
        untick(detail, "Towels", "No");
        // Answering no changes only this cleaning: its towel item is off and bed_linings is still
        // on.
        assertTrue(!selected(task(day), "towel") && selected(task(day), "bed_linings"));
        // detail is assigned again further down, so the lambda needs this copy that never changes.
        Activity edited = detail;
        assertTrue(waitUntil(() -> !texts(edited.getWindow().getDecorView()).contains("Towels")));
        untick(detail, "Bedding", "Yes");
        assertTrue(!selected(task(day), "bed_linings"));

        // The new date must be free and later than the booked one. The booked day is now a task,
        // so freeDay skips it.
        String later = freeDay(day);
        detail.findViewById(R.id.tv_update_date).performClick();
        tapDay(inPopup(detail, "Modify date", R.id.pickerView), inPopup(detail, "Modify date", R.id.iv_right), later);
        inPopup(detail, "Modify date", R.id.tv_confirm).performClick();
        inPopup(detail, "Cleaning updated", R.id.tv_ok).performClick();
        // A successful date change closes the detail screen.
        assertTrue(waitUntil(detail::isFinishing));
        JsonObject moved = task(later);
        assertEquals("upcoming", moved.get("status").getAsString());

        // The moved cleaning is opened again from the calendar on its new date.
        detail = cleaningOn(later);
        detail.findViewById(R.id.tv_cancel_clean).performClick();
        inPopup(detail, "Cancel this cleaning?", R.id.tv_confirm).performClick();
        inPopup(detail, "Cleaning canceled", R.id.tv_ok).performClick();
        idle(1000);
        assertEquals("cancelled", task(later).get("status").getAsString());
        // Cancelling gives the credit back, from 2 to 3.
        assertEquals(3, server.store().hskpCredit("u-1001", "res-1203"));
    }

    @Test
    public void buysAnExtraCleaningFromTheWallet() throws Exception {
        serviceTab();
        Activity room = myRoomCleaning();
        room.findViewById(R.id.ll_buy).performClick();
        Activity plus = reach(SteyPlusServiceActivity.class, nextScreen(room));
        within(plus, "Extra cleaning", R.id.tv_buy).performClick();
        // The reservation is picked by its confirmation number.
        within(plus, "R20261210-1203", R.id.view_top).performClick();
        inPopup(plus, "R20261210-1203", R.id.tv_confirm).performClick();

        Activity confirm = reach(SteyPlusConfirmOrderActivity.class, nextScreen(plus));
        confirm.findViewById(R.id.tv_confirm).performClick();
        Activity pay = reach(PayServiceActivity.class, nextScreen(confirm));
        waitForView(pay, R.id.item_wallet).performClick();
        // The wallet is chosen as the payment method before paying.
        pay.findViewById(R.id.btn_pay).performClick();

        Activity order = reach(SteyPlusOrderDetailActivity.class, nextScreen(pay));
        waitForView(order, R.id.scrollView);
        List<String> shown = texts(order.getWindow().getDecorView());
        // SO000001 is the order number the order detail shows.
        assertTrue(shown.toString(), shown.containsAll(List.of("Valid", "Extra cleaning", "SO000001", "Confirmation No. R20261210-1203")));
        JsonObject stored = server.store().steyPlusOrdersOf("u-1001").get(0).getAsJsonObject();
        assertEquals("valid", stored.get("orderStatus").getAsString());
        assertEquals("paid", stored.getAsJsonObject("bill").get("status").getAsString());
        // The first currency account's balance is 200.50 once the order is paid.
        assertEquals("200.50", server.store().wallet("u-1001").getAsJsonArray("currencyAccounts").get(0).getAsJsonObject().get("balance").getAsString());
        // The bought cleaning adds a credit, one more than the 3 the room showed at the start.
        assertEquals(4, server.store().hskpCredit("u-1001", "res-1203"));

        // Going back to the service screen and opening its order tab checks that the list shows
        // the same status as the detail.
        order.findViewById(R.id.iv_back).performClick();
        plus.findViewById(R.id.tab_my_order).performClick();
        assertEquals("Valid", ((TextView) within(plus, "Extra cleaning", R.id.tv_status)).getText().toString());
    }
}

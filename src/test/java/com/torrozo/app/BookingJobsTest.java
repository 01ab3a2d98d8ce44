/*
 * Drives the booking screens end to end under Robolectric's paused looper. Each test signs in,
 * then moves through activities with the ScreenTest helpers, checking both the views and the
 * records the backend store keeps for user u-1001. Each screen is reached from the intent the
 * previous one started, so every step depends on the tap before it having launched the expected
 * activity. Store checks confirm that the UI actions wrote the expected reservation, cancellation
 * and payment fields, and that the wallet balance dropped by the amount paid.
 */
package com.torrozo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.torrozo.app.activity.BookingConfirmationActivity;
import com.torrozo.app.activity.BookingDetailActivity;
import com.torrozo.app.activity.CancelBookingActivity;
import com.torrozo.app.activity.HotelBookingActivity;
import com.torrozo.app.activity.HotelBookingPreviewActivity;
import com.torrozo.app.activity.HotelDetailActivity;
import com.torrozo.app.activity.HotelExtendDetailActivity;
import com.torrozo.app.activity.HotelListActivity;
import com.torrozo.app.activity.PayBookingActivity;
import com.torrozo.app.activity.WebViewAsiapayActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

/** Booking a stay, my bookings and cancelling one, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BookingJobsTest extends ScreenTest {

    /**
     * Covers listing, opening and cancelling one upcoming reservation, then checks that it
     * reappears as canceled under another tab.
     */
    @Test
    public void myBookingsListTheStaysAndAnUpcomingOneIsCancelledWithAReason() throws Exception {
        signedIn();
        Activity home = reach(HomeActivity.class, splash());
        tab(home, R.id.navigation_me);
        row(home, "Booking").performClick();
        Activity bookings = reach(HotelBookingActivity.class, nextScreen(home));
        // The stay under way opens the Current tab; the resident turns to Upcoming.
        ((TabLayout) waitForView(bookings, R.id.tabLayout)).getTabAt(0).select();
        // The card is found by the reservation number it shows, and it must also show its room
        // type.
        View card = within(bookings, "R20270108-1310", R.id.ctl_root);
        assertTrue(texts(card).contains("Loft Twin"));
        card.performClick();
        Activity detail = reach(BookingDetailActivity.class, nextScreen(bookings));
        waitForView(detail, R.id.tv_reservation_number);
        // The number view can exist before the detail's data has loaded, so the test idles a
        // second before reading it.
        idle(1000);
        assertEquals("R20270108-1310", ((TextView) detail.findViewById(R.id.tv_reservation_number)).getText().toString());
        assertTrue(texts(detail.getWindow().getDecorView()).contains("Late arrival, around 22:00"));
        // Finishing the detail leaves the bookings list in front, and its rows are used next.
        detail.finish();

        // The cancel link is taken from the same row that shows the reservation number.
        within(bookings, "R20270108-1310", R.id.tv_cancel).performClick();
        Activity cancel = reach(CancelBookingActivity.class, nextScreen(bookings));
        // A listed reason ticked enables Cancel booking; the resident then gives another reason instead.
        within(cancel, "My plans changed", R.id.checkbox).performClick();
        idle(300);
        // The Cancel booking button is found next to the Other reason entry; one ticked listed
        // reason is enough to enable it.
        assertTrue(within(cancel, "Other reason", R.id.tv_cancel).isEnabled());
        // Switching to Other reason, then typing text, must still leave the button enabled.
        within(cancel, "Other reason", R.id.checkbox).performClick();
        idle(300);
        ((EditText) within(cancel, "Other reason", R.id.et_text)).setText("Trip moved to February");
        View confirm = within(cancel, "Other reason", R.id.tv_cancel);
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        // The cancel screen finishing is the sign that the request went through.
        assertTrue(waitUntil(cancel::isFinishing));

        // The store keys this reservation as res-1310. The cr-other reason id matches the Other
        // reason choice, and the typed text is kept as cancelDetail.
        JsonObject stored = server.store().bookingRecord("u-1001", "res-1310");
        assertEquals("canceled", stored.get("reservationStatus").getAsString());
        assertEquals("cr-other", stored.get("cancelReasonId").getAsString());
        assertEquals("Trip moved to February", stored.get("cancelDetail").getAsString());
        // Back on my bookings the reservation has left Upcoming and shows as cancelled under Past.
        idle(3000);
        ((TabLayout) bookings.findViewById(R.id.tabLayout)).getTabAt(2).select();
        // Tab index 2 is Past. The assertion message lists the card's texts, so a failure shows
        // what the card held instead.
        View past = within(bookings, "R20270108-1310", R.id.ctl_root);
        assertTrue(texts(past).toString(), texts(past).contains("Canceled"));
    }

    /**
     * Follows one booking from the hotel list through preview to payment: the new unpaid
     * reservation, a payment started on a hosted page and then canceled, and finally a wallet
     * payment.
     */
    @Test
    public void aStayFoundInTheHotelListIsBookedAndTheAppGoesOnToPayIt() throws Exception {
        signedIn();
        // Home's book-now banner opens the hotel list (today, one night, one room).
        Activity list = Robolectric.buildActivity(HotelListActivity.class).setup().get();
        // Three adults instead of two: the header shows the new guest count alone.
        list.findViewById(R.id.ctl_room_num).performClick();
        // Raises adults from the default two to three, inside the popup titled Rooms and guests.
        inPopup(list, "Rooms and guests", R.id.iv_adults_add).performClick();
        inPopup(list, "Rooms and guests", R.id.tv_confirm).performClick();
        idle(300);
        // The header text is compared as a whole: one room, three adults, no child.
        assertEquals(java.util.Collections.singletonList("1 Room, 3 Adults, 0 Child"), texts(list.findViewById(R.id.ctl_room_num)));
        row(list, "Stey Jing'an").performClick();
        Activity detail = reach(HotelDetailActivity.class, nextScreen(list));
        within(detail, "Best available rate", R.id.tv_book).performClick();
        Activity preview = reach(HotelBookingPreviewActivity.class, nextScreen(detail));
        // The guest details come from the resident's last booking; they agree to the terms and confirm.
        assertEquals("Lin", ((TextView) waitForView(preview, R.id.et_first_name)).getText().toString());
        // Tapping the agreement line ticks its box.
        waitForView(preview, R.id.tv_privacy).performClick();
        // Confirm is checked as enabled only after the agreement tick, which the preceding tap
        // set.
        View confirm = preview.findViewById(R.id.tv_confirm);
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        // The started intent is only read here; its reservationId extra keys every later store
        // lookup.
        Intent pay = nextScreen(preview);
        assertEquals(PayBookingActivity.class.getName(), pay.getComponent().getClassName());

        JsonObject stored = server.store().bookingRecord("u-1001", pay.getStringExtra("reservationId"));
        // A fresh reservation waits for payment: status pre_arrival, not prepaid, a total of
        // 308.00 for the chosen room type, and the booker's email taken from the prefilled
        // details.
        assertEquals("pre_arrival", stored.get("reservationStatus").getAsString());
        assertEquals("Studio King", stored.get("roomTypeName").getAsString());
        assertEquals("308.00", stored.get("totalAmount").getAsString());
        assertFalse(stored.get("isPrePaymentPaid").getAsBoolean());
        assertEquals("lin.wei@example.com", stored.getAsJsonObject("booker").get("email").getAsString());

        // On the payment screen the resident tries AsiaPay first: its hosted page opens with the payment's order.
        ActivityController<PayBookingActivity> paying = Robolectric.buildActivity(PayBookingActivity.class, pay).setup();
        Activity payment = paying.get();
        // Selecting the card option and tapping pay must open the web page activity, whose url
        // starts with the hosted form address.
        waitForView(payment, R.id.item_asia).performClick();
        payment.findViewById(R.id.btn_pay).performClick();
        Intent page = nextScreen(payment);
        assertEquals(WebViewAsiapayActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").startsWith("https://pay.asiapay.example/payment/form?"));
        // The store's pending payment is wait_pay, and its paymentId must appear as orderRef in
        // the page url, which ties the page to this payment.
        JsonObject pending = server.store().bookingRecord("u-1001", pay.getStringExtra("reservationId")).getAsJsonObject("hotelBill").getAsJsonObject("pendingPayment");
        assertEquals("wait_pay", pending.get("status").getAsString());
        assertTrue(page.getStringExtra("url").contains("orderRef=" + pending.get("paymentId").getAsString()));

        // Back from the page unpaid, the payment is still pending; the resident cancels it.
        paying.pause().stop().restart().start().resume();
        // The lifecycle cycle just before this stands for coming back from the page; the cancel
        // view tapped after it belongs to the still pending payment.
        waitForView(payment, R.id.tv_cancel).performClick();
        // Waits until the store drops pendingPayment; the canceled payment is kept as the first
        // entry of canceledPayments.
        waitUntil(() -> !server.store().bookingRecord("u-1001", pay.getStringExtra("reservationId")).getAsJsonObject("hotelBill").has("pendingPayment"));
        stored = server.store().bookingRecord("u-1001", pay.getStringExtra("reservationId"));
        assertFalse(stored.getAsJsonObject("hotelBill").has("pendingPayment"));
        assertEquals("canceled", stored.getAsJsonObject("hotelBill").getAsJsonArray("canceledPayments").get(0).getAsJsonObject().get("status").getAsString());

        // Then they pick the Stey wallet (CNY 320.50 covers 308.00) and pay.
        View wallet = waitForView(payment, R.id.item_wallet);
        // The wallet option may start out disabled, so the test waits until it is enabled before
        // checking that it is shown.
        waitUntil(wallet::isEnabled);
        assertTrue(wallet.isShown() && wallet.isEnabled());
        wallet.performClick();
        View payButton = payment.findViewById(R.id.btn_pay);
        assertTrue(payButton.isEnabled());
        // The pay button's tap guard (antiShake) ignores a second tap within a second of the first.
        Thread.sleep(1000);
        payButton.performClick();
        Intent next = nextScreen(payment);
        assertEquals(BookingConfirmationActivity.class.getName(), next.getComponent().getClassName());
        stored = server.store().bookingRecord("u-1001", pay.getStringExtra("reservationId"));
        assertTrue(stored.get("isPrePaymentPaid").getAsBoolean());
        // 320.50 minus 308.00 leaves 12.50, the wallet balance the store must now hold.
        assertEquals("12.50", server.store().home("u-1001", "wallet").get("balance").getAsString());
        Activity confirmation = reach(BookingConfirmationActivity.class, next);
        // The confirmation screen must show the reservation number the store assigned.
        assertTrue(shows(confirmation, stored.get("reservationNumber").getAsString()));
    }

    /**
     * Cancels a pending payment directly in the store while the app still shows it, then checks
     * that Refresh reports this.
     */
    @Test
    public void aPendingPaymentCanceledMeanwhileClosesItsPopupOnRefresh() throws Exception {
        signedIn();
        // A prepaid reservation is created straight in the store, skipping the booking screens.
        // Gson's lenient parsing accepts the unquoted keys and the single quotes.
        JsonObject body = com.google.gson.JsonParser.parseString("{projectId: 'p-sh-1', roomTypeId: 'rt-sh-studio', ratePlanId: 'rp-prepaid',"
                + " roomCriteria: {rooms: 1, adults: 1, children: 0}, booker: {firstName: 'Wei', lastName: 'Lin'}}").getAsJsonObject();
        // Dates are counted from today (plus five and six days), so the stay is always in the
        // future whenever the test runs.
        body.addProperty("checkInOn", java.time.LocalDate.now().plusDays(5).toString());
        body.addProperty("checkOutOn", java.time.LocalDate.now().plusDays(6).toString());
        String reservationId = server.store().createReservation("u-1001", body).get("reservationId").getAsString();
        // The payment screen is opened with only the reservationId extra.
        ActivityController<PayBookingActivity> paying = Robolectric.buildActivity(PayBookingActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PayBookingActivity.class).putExtra("reservationId", reservationId)).setup();
        Activity payment = paying.get();
        waitForView(payment, R.id.item_asia).performClick();
        payment.findViewById(R.id.btn_pay).performClick();
        // The started page is not opened; only the pay tap matters, because it leaves a pending
        // payment in the store.
        nextScreen(payment);
        paying.pause().stop().restart().start().resume();
        View refresh = waitForView(payment, R.id.tv_refresh);

        // The payment is canceled elsewhere; Refresh tells so and closes the popup.
        server.store().cancelBookingPayment("u-1001", server.store().bookingRecord("u-1001", reservationId)
                .getAsJsonObject("hotelBill").getAsJsonObject("pendingPayment").get("paymentId").getAsString());
        refresh.performClick();
        // The toast and the popup's disappearance are each waited for, because the refresh answer
        // arrives asynchronously.
        assertTrue(waitUntil(() -> SettingsJobsTest.toasts().contains("Payment canceled")));
        assertTrue(waitUntil(() -> !refresh.isShown()));
    }

    /**
     * Checks that a date range posted on the EventBus is kept across the list's pause and resume.
     */
    @Test
    public void aRangeChosenForTheHotelListStaysWhenTheListResumes() throws Exception {
        signedIn();
        ActivityController<HotelListActivity> listing = Robolectric.buildActivity(HotelListActivity.class).setup();
        // Back from the calendar with two nights a week from now, the list keeps them on resume.
        com.torrozo.app.widget.CalendarRerent.SimpleMonthAdapter.SelectedDays<com.torrozo.app.widget.CalendarRerent.SimpleMonthAdapter.CalendarDay> days =
                new com.torrozo.app.widget.CalendarRerent.SimpleMonthAdapter.SelectedDays<>();
        // The first day is today plus 7 and the last is two days after that, so the range covers
        // two nights.
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DATE, 7);
        days.setFirst(new com.torrozo.app.widget.CalendarRerent.SimpleMonthAdapter.CalendarDay(day));
        day.add(java.util.Calendar.DATE, 2);
        days.setLast(new com.torrozo.app.widget.CalendarRerent.SimpleMonthAdapter.CalendarDay(day));
        org.greenrobot.eventbus.EventBus.getDefault().post(new app.event.SelectDateRangeEvent(days, null, null));
        idle(300);
        // The pause and resume comes after the event is handled, so a reset on resume would
        // replace the posted range.
        listing.pause().resume();
        idle(300);
        // Two nights must show as "2 night".
        assertEquals("2 night", ((TextView) listing.get().findViewById(R.id.tv_night_num)).getText().toString());
    }

    /**
     * Follows home's extend card to the extension detail and on to the hotel detail, checking the
     * extras that offer the same room from the stay's check-out.
     */
    @Test
    public void homesExtendCardShowsTheStayAndOffersTheSameRoomFromItsCheckOut() throws Exception {
        signedIn();
        Activity home = reach(HomeActivity.class, splash());
        within(home, "Staying longer?", R.id.ctl_hotel_extend_stay).performClick();
        Activity extend = reach(HotelExtendDetailActivity.class, nextScreen(home));
        assertTrue(shows(extend, "R20261210-1203"));
        Intent next = nextScreenAfter(waitForView(extend, R.id.k));
        assertEquals(HotelDetailActivity.class.getName(), next.getComponent().getClassName());
        // The extras mark the source as extend and carry the stay's room type, with the new
        // check-in on the stay's check-out day.
        assertEquals("extend", next.getStringExtra("from"));
        assertEquals("rt-sh-studio", next.getStringExtra("roomTypeId"));
        assertEquals("2026-12-17", next.getStringExtra("checkInOn"));
        Activity detail = reach(HotelDetailActivity.class, next);
        assertTrue(shows(detail, "Best available rate"));
    }

    /**
     * Taps a view and returns the next screen that the view's activity starts; the view's context
     * must be that activity.
     */
    private static Intent nextScreenAfter(View tapped) throws InterruptedException {
        tapped.performClick();
        return nextScreen((Activity) tapped.getContext());
    }

    /** Whether the text comes on screen. */
    static boolean shows(Activity activity, String text) throws InterruptedException {
        // Polls until any text in the window contains the string, so a longer text that holds it
        // also counts; returns false if it never appears.
        return waitUntil(() -> texts(activity.getWindow().getDecorView()).stream().anyMatch(shown -> shown.contains(text)));
    }

}

/*
 * Runs one of two deferred jobs for the booking confirmation screen, chosen by type. Type 0
 * requests the reservation details for the reservationId intent extra and hands the
 * BkReservationDetailEntity result to BookingConfirmationBinder. Any other type reveals the
 * confirmation motion layout and plays its transition to the end.
 */
package com.torrozo.app.activity;

import app.api.ApiClient;
import http.HttpRequest;
import com.lzy.okgo.model.HttpHeaders;
import com.torrozo.app.databinding.ActivityBookingConfirmationBinding;
import com.torrozo.app.entity.BkReservationDetailEntity;

public final class BookingConfirmationLoader implements Runnable {
    public final int type;
    public final BookingConfirmationActivity activity;

    public BookingConfirmationLoader(BookingConfirmationActivity bookingConfirmationActivity, int i) {
        this.type = i;
        this.activity = bookingConfirmationActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BookingConfirmationActivity bookingConfirmationActivity = this.activity;
        switch (this.type) {
            case 0: {
                ApiClient apiClient = new ApiClient(20);
                String reservationId = bookingConfirmationActivity.getIntent().getStringExtra("reservationId");
                BookingConfirmationBinder binder = new BookingConfirmationBinder(bookingConfirmationActivity);
                androidx.constraintlayout.core.state.NoOpErrorCallback errorCallback = new androidx.constraintlayout.core.state.NoOpErrorCallback(24);
                String url = "https://gateway.hotel.example".concat("/api/app").concat("/me/booking/confirm-reservation");
                HttpRequest request = new HttpRequest(url);
                // The client's headers are added to the request before the reservationId
                // parameter, so the call carries them.
                HttpHeaders headers = (HttpHeaders) apiClient.headers;
                request.headers.put(headers);
                request.param("reservationId", reservationId);
                // On success the binder receives the parsed entity; failures go to the
                // NoOpErrorCallback built above.
                apiClient.request(request, binder, errorCallback, BkReservationDetailEntity.class, true);
                return;
            }
            // Visibility is set to VISIBLE (0) before transitionToEnd, so the animation plays on a
            // view that is shown.
            default:
                ((ActivityBookingConfirmationBinding) bookingConfirmationActivity.getBinding()).confirmMotionLayout.setVisibility(0);
                ((ActivityBookingConfirmationBinding) bookingConfirmationActivity.getBinding()).confirmMotionLayout.transitionToEnd();
                return;
        }
    }
}

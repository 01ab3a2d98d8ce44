/*
 * Turns the two answers of HotelBookingUpdateProfilePop into one call, submitReservation, passing
 * false on OK and true on cancel. Both answers lead to submitReservation and only the flag
 * differs.
 */
package com.torrozo.app.activity;

import com.torrozo.app.widget.HotelBookingUpdateProfilePop;

public final class HotelBookingSelectListener implements HotelBookingUpdateProfilePop.OnSelectListener {
    public final HotelBookingPreviewActivity activity;

    public HotelBookingSelectListener(HotelBookingPreviewActivity hotelBookingPreviewActivity) {
        this.activity = hotelBookingPreviewActivity;
    }

    @Override
    public final void onOk() {
        this.activity.submitReservation(Boolean.FALSE);
    }

    @Override
    public final void onCancel() {
        this.activity.submitReservation(Boolean.TRUE);
    }
}

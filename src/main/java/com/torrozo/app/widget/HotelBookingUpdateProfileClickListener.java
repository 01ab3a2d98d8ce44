/*
 * Forwards a click to HotelBookingUpdateProfilePop's static handlers together with the popup it
 * holds. Action 0 calls onFirstButtonClick; every other action, whatever its value, calls
 * onSecondButtonClick with the clicked view.
 */
package com.torrozo.app.widget;

import android.view.View;

public final class HotelBookingUpdateProfileClickListener implements View.OnClickListener {

    public final int action;
    public final HotelBookingUpdateProfilePop popup;

    public HotelBookingUpdateProfileClickListener(HotelBookingUpdateProfilePop p, int action) {
        this.action = action;
        this.popup = p;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                HotelBookingUpdateProfilePop.onFirstButtonClick(popup, v);
                break;
            default:
                HotelBookingUpdateProfilePop.onSecondButtonClick(popup, v);
                break;
        }
    }
}

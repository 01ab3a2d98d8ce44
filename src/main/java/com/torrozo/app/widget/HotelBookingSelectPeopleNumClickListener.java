/*
 * Maps each control of a HotelBookingSelectPeopleNumPop to its own static handler, passing the
 * popup and the clicked view. Actions 0 to 4 select the first through fifth handlers in order.
 */
package com.torrozo.app.widget;

import android.view.View;

public final class HotelBookingSelectPeopleNumClickListener implements View.OnClickListener {

    public final int action;
    public final HotelBookingSelectPeopleNumPop popup;

    public HotelBookingSelectPeopleNumClickListener(HotelBookingSelectPeopleNumPop p, int action) {
        this.action = action;
        this.popup = p;
    }

    @Override
    public void onClick(View v) {
        // Any value outside 0 to 4, such as 5 or -1, runs onSixthButtonClick.
        switch (action) {
            case 0:
                HotelBookingSelectPeopleNumPop.onFirstButtonClick(popup, v);
                break;
            case 1:
                HotelBookingSelectPeopleNumPop.onSecondButtonClick(popup, v);
                break;
            case 2:
                HotelBookingSelectPeopleNumPop.onThirdButtonClick(popup, v);
                break;
            case 3:
                HotelBookingSelectPeopleNumPop.onFourthButtonClick(popup, v);
                break;
            case 4:
                HotelBookingSelectPeopleNumPop.onFifthButtonClick(popup, v);
                break;
            default:
                HotelBookingSelectPeopleNumPop.onSixthButtonClick(popup, v);
                break;
        }
    }
}

/*
 * Handles taps on the hotel list screen, with the action code set at construction choosing the
 * button. Action 0 closes the screen. Action 1 opens the booking calendar with the activity's
 * promo code, exclusive flag, check-in date and selected days. Action 2 opens the city switcher
 * with the user's cities, and any other code opens the room and guest picker. The city and room
 * pickers report back through HotelListCitySelectListener and HotelListRoomSelectListener, which
 * write the choice back to the activity.
 */
package com.torrozo.app.activity;

import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.torrozo.app.SessionState;
import com.torrozo.app.databinding.ActivityHotelListBinding;
import com.torrozo.app.entity.UserInfoResponse;
import com.torrozo.app.widget.BookingCalendarPop;
import com.torrozo.app.widget.HotelBookingSelectPeopleNumPop;
import com.torrozo.app.widget.SwitchCityForHotelBooking;

public final class HotelListClickListener implements View.OnClickListener {
    public final int action;
    public final HotelListActivity activity;

    public HotelListClickListener(HotelListActivity hotelListActivity, int i) {
        this.action = i;
        this.activity = hotelListActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        HotelListActivity hotelListActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = HotelListActivity.ZERO;
                hotelListActivity.finish();
                return;
            case 1:
                int i3 = HotelListActivity.ZERO;
                PopupInfo calendarPopupInfo = new PopupInfo();
                // Only the calendar popup sets field C to false. The other popups use a default
                // PopupInfo.
                calendarPopupInfo.C = false;
                // The calendar gets the activity's values as they are at tap time, so a change to
                // promoCode or checkInYmd appears the next time it opens.
                BasePopupView calendarPop = new BookingCalendarPop(hotelListActivity, "hotel_list", hotelListActivity.promoCode, hotelListActivity.isExclusive, hotelListActivity.checkInYmd, hotelListActivity.selectedDays, false);
                calendarPop.popupInfo = calendarPopupInfo;
                calendarPop.show();
                return;
            case 2:
                int i4 = HotelListActivity.ZERO;
                PopupInfo cityPopupInfo = new PopupInfo();
                // The city layout view goes into field f of this popup's PopupInfo.
                cityPopupInfo.f = ((ActivityHotelListBinding) hotelListActivity.getBinding()).layoutCity;
                UserInfoResponse.Data data = SessionState.userInfo;
                // If the user info has not been loaded, the switcher receives null instead of a
                // city list.
                BasePopupView cityPop = new SwitchCityForHotelBooking(hotelListActivity, new HotelListCitySelectListener(hotelListActivity), data != null ? data.getCities() : null);
                cityPop.popupInfo = cityPopupInfo;
                cityPop.show();
                return;
            default:
                int i5 = HotelListActivity.ZERO;
                PopupInfo peoplePopupInfo = new PopupInfo();
                // The picker starts from the activity's current roomCriteria, and the listener
                // stores the new choice over it.
                BasePopupView peoplePop = new HotelBookingSelectPeopleNumPop(hotelListActivity, hotelListActivity.roomCriteria, new HotelListRoomSelectListener(hotelListActivity));
                peoplePop.popupInfo = peoplePopupInfo;
                peoplePop.show();
                return;
        }
    }
}

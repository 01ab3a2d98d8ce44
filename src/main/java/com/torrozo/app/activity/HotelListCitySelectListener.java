/*
 * Applies a city chosen in the hotel-booking city picker. It stores the city in the shared
 * SessionState.currentCity, then asks the hotel list activity to refresh its search info.
 */
package com.torrozo.app.activity;

import com.torrozo.app.SessionState;
import com.torrozo.app.SessionState;
import com.torrozo.app.entity.UserInfoResponse;
import com.torrozo.app.widget.SwitchCityForHotelBooking;

public final class HotelListCitySelectListener implements SwitchCityForHotelBooking.OnCitySelectListener {
    public final HotelListActivity activity;

    public HotelListCitySelectListener(HotelListActivity hotelListActivity) {
        this.activity = hotelListActivity;
    }

    @Override
    public final void onSelect(UserInfoResponse.City city) {
        SessionState.Companion companion = SessionState.Companion;
        // The city is stored before refreshSearchInfo is called, so SessionState already holds it
        // when the refresh starts.
        SessionState.currentCity = city;
        int i = HotelListActivity.ZERO;
        this.activity.refreshSearchInfo();
    }
}

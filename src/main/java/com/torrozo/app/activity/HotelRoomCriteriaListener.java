/*
 * Receives the guest and room choice from the hotel booking people picker. It stores the criteria
 * in the activity, writes their guest-count text into binding view t, and reloads the hotel data.
 */
package com.torrozo.app.activity;

import com.torrozo.app.databinding.ActivityHotelDetailBinding;
import com.torrozo.app.entity.BkPreviewRequest;
import com.torrozo.app.widget.HotelBookingSelectPeopleNumPop;

public final class HotelRoomCriteriaListener implements HotelBookingSelectPeopleNumPop.OnSelectListener {

    public final HotelDetailActivity activity;

    public HotelRoomCriteriaListener(HotelDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onSelect(BkPreviewRequest.RoomCriteria criteria) {
        activity.roomCriteria = criteria;
        ((ActivityHotelDetailBinding) activity.getBinding()).t
                .setText(criteria.getRoomGuestNumText(activity));
        // Runs after roomCriteria is assigned, so a reload that reads roomCriteria sees the new
        // selection.
        activity.loadData();
    }


}

/*
 * Takes the room and guest choice from the people-count popup. It stores the choice on the hotel
 * list activity, sets the guest label from it, shows progress through UiUtils, and then calls
 * showRoomPicker.
 */
package com.torrozo.app.activity;

import com.torrozo.app.databinding.ActivityHotelListBinding;
import com.torrozo.app.entity.BkPreviewRequest;
import com.torrozo.app.utils.UiUtils;
import com.torrozo.app.widget.HotelBookingSelectPeopleNumPop;

public final class HotelListRoomSelectListener implements HotelBookingSelectPeopleNumPop.OnSelectListener {
    public final HotelListActivity activity;

    public HotelListRoomSelectListener(HotelListActivity hotelListActivity) {
        this.activity = hotelListActivity;
    }

    @Override
    public final void onSelect(BkPreviewRequest.RoomCriteria roomCriteria) {
        HotelListActivity hotelListActivity = this.activity;
        // The criteria are stored before the label is set, so the activity already holds the new
        // choice when showRoomPicker is called.
        hotelListActivity.roomCriteria = roomCriteria;
        ((ActivityHotelListBinding) hotelListActivity.getBinding()).tvRoomGuestNum.setText(roomCriteria.getRoomGuestNumText(hotelListActivity));
        // Progress is shown before showRoomPicker. The steps shown here do not dismiss it.
        UiUtils.showProgress(hotelListActivity);
        hotelListActivity.showRoomPicker();
    }
}

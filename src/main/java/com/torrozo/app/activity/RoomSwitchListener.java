/*
 * When a reservation is chosen in the room switch popup, this stores its id in
 * MyRoomCleaningActivity and reloads the room info. A null choice clears the id and still triggers
 * the reload.
 */
package com.torrozo.app.activity;

import com.torrozo.app.entity.ReservationEntity;
import com.torrozo.app.widget.SwitchCleanRoomPopup;

public final class RoomSwitchListener implements SwitchCleanRoomPopup.OnSelectListener {
    public final MyRoomCleaningActivity activity;

    public RoomSwitchListener(MyRoomCleaningActivity myRoomCleaningActivity) {
        this.activity = myRoomCleaningActivity;
    }

    @Override // com.torrozo.app.widget.SwitchCleanRoomPopup.OnSelectListener
    public final void onSelect(ReservationEntity.Reservation reservation) {
        // The id is set before loadRoomInfo, so the reload uses the newly chosen reservation.
        this.activity.setReservationId(reservation != null ? reservation.getReservationId() : null);
        this.activity.loadRoomInfo();
    }
}

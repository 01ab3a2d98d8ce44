/*
 * Stores the room picked in the work order room popup as the maintenance activity's selectedSpace,
 * replacing any earlier choice; nothing on screen is updated here.
 */
package com.torrozo.app.activity;

import com.torrozo.app.entity.ListPublicSpaceResponse;
import com.torrozo.app.widget.SwitchWorkOrderRoomPopup;

public final class MaintenanceRoomSelectListener implements SwitchWorkOrderRoomPopup.OnSelectListener {
    public final MaintenanceActivity activity;

    public MaintenanceRoomSelectListener(MaintenanceActivity maintenanceActivity) {
        this.activity = maintenanceActivity;
    }

    @Override
    public void onSelect(ListPublicSpaceResponse.Space space) {
        MaintenanceActivity maintenanceActivity = this.activity;
        maintenanceActivity.selectedSpace = space;
    }
}

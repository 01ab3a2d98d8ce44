/*
 * Forwards the start and end times picked in a DNDPop unchanged to the IotFragment's
 * fetchDndSchedule.
 */
package com.torrozo.app.fragment;

import com.torrozo.app.widget.DNDPop;

public final class DndSelectListener implements DNDPop.OnSelectListener {
    public final IotFragment fragment;
    public DndSelectListener(IotFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onSelect(String startTimer, String endTimer) {
        fragment.fetchDndSchedule(startTimer, endTimer);
    }
}

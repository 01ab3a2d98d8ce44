/*
 * Resets the open or close press state of a curtain device and then redraws the fragment's curtain
 * banner list. The action chosen at construction picks which pair of flags is cleared.
 */
package com.torrozo.app.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.torrozo.app.entity.IotTemplateResponse;

public final class DeviceUpdateRunnable implements Runnable {
    
    public final int action;
    public final IotTemplateResponse.Device device;
    public final IotFragment fragment;

    public DeviceUpdateRunnable(IotTemplateResponse.Device device, IotFragment fragment, int action) {
        this.action = action;
        this.device = device;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (action) {
            // Action 0 clears the open-side flags. Any other value, such as 1, clears the
            // close-side flags instead.
            case 0:
                device.setShowOpenPause(false);
                device.setClickingOpen(false);
                // The adapter is read at run time and may be null. In that case the device flags
                // still change but nothing is redrawn.
                RecyclerView.Adapter adapter = fragment.curtainBannerAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    break;
                }
                break;
            default:
                device.setShowClosePause(false);
                device.setClickingClose(false);
                RecyclerView.Adapter adapter2 = fragment.curtainBannerAdapter;
                if (adapter2 != null) {
                    adapter2.notifyDataSetChanged();
                    break;
                }
                break;
        }
    }
}

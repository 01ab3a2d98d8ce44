/*
 * Runs a posted task for the FrameLayout it holds. Action 0 treats the layout as a
 * CustomBottomNavigationView and any other action as an IotACPop. The layout must be that type, or
 * the cast throws.
 */
package com.torrozo.app.widget;

import android.widget.FrameLayout;

public final class DeferredLayoutRunnable implements Runnable {

    public final int action;
    public final FrameLayout layout;

    public DeferredLayoutRunnable(FrameLayout l, int action) {
        this.action = action;
        this.layout = l;
    }

    @Override
    public void run() {
        switch (action) {
            case 0: CustomBottomNavigationView.onPostedTask((CustomBottomNavigationView) layout); break;
            default: IotACPop.onPostedTask((IotACPop) layout); break;
        }
    }
}

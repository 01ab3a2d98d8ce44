/*
 * Runs one of two HomeFragment loads: actions 0 and 1 both call loadHomeData, and every other
 * value calls loadUnreadCount.
 */
package com.torrozo.app.fragment;

public final class HomeRefreshRunnable implements Runnable {
    
    public final int action;
    public final HomeFragment fragment;

    public HomeRefreshRunnable(HomeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
            case 1:
                fragment.loadHomeData();
                break;
            // Any value other than 0 or 1, including a negative one, lands here.
            default:
                fragment.loadUnreadCount();
                break;
        }
    }
}

/*
 * Forwards tab-selection changes from a TabLayout to the event detail activity and logs each one
 * at debug level. Selecting a tab calls updateTabState with true, and unselecting a tab calls it
 * with false. Reselecting is ignored, so tapping the current tab changes nothing.
 */
package com.torrozo.app.activity;

import com.google.android.material.tabs.TabLayout;

import logging.AppLogger;

public final class EventDetailTabListener implements TabLayout.OnTabSelectedListener {
    public final EventDetailActivity activity;

    public EventDetailTabListener(EventDetailActivity eventDetailActivity) {
        this.activity = eventDetailActivity;
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabSelected(TabLayout.Tab tab) {
        AppLogger.INSTANCE.d("onTabSelected: ");
        int i = EventDetailActivity.ZERO;
        this.activity.updateTabState(tab, true);
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabUnselected(TabLayout.Tab tab) {
        AppLogger.INSTANCE.d("onTabUnselected: ");
        int i = EventDetailActivity.ZERO;
        this.activity.updateTabState(tab, false);
    }
}

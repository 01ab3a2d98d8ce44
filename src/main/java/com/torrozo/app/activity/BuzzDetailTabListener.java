/*
 * Forwards tab selection changes from a TabLayout to the activity's updateTabState, with true for
 * the tab being selected and false for the tab being left, and writes a debug log line for each.
 */
package com.torrozo.app.activity;

import com.google.android.material.tabs.TabLayout;

import logging.AppLogger;

public final class BuzzDetailTabListener implements TabLayout.OnTabSelectedListener {
    public final BuzzDetailActivity activity;

    public BuzzDetailTabListener(BuzzDetailActivity buzzDetailActivity) {
        this.activity = buzzDetailActivity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        AppLogger.instance.d("onTabSelected: ");
        BuzzDetailActivity buzzDetailActivity = this.activity;
        int i = BuzzDetailActivity.FIRST_TAB;
        // The true flag marks this tab as the current one, and the unselect callback clears the
        // previous tab with false.
        buzzDetailActivity.updateTabState(tab, true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        AppLogger.instance.d("onTabUnselected: ");
        BuzzDetailActivity buzzDetailActivity = this.activity;
        int i = BuzzDetailActivity.FIRST_TAB;
        buzzDetailActivity.updateTabState(tab, false);
    }

    /**
     * Reselecting the current tab changes nothing.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}

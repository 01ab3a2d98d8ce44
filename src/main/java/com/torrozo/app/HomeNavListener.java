/*
 * Handles bottom-navigation selection in HomeActivity. Each of five menu ids sets the current tab
 * index, 0 to 4, sets a light status bar and switches to that tab's fragment, then posts
 * tab-specific EventBus events. Every tab except the room tab posts WebSocketCloseState, and the
 * home tab also posts a banner refresh. The current tab index set here is what the me tab reads to
 * tell whether it is being reselected.
 */
package com.torrozo.app;

import org.greenrobot.eventbus.EventBus;
import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torrozo.app.databinding.ActivityHomeBinding;
import com.torrozo.app.utils.UiUtils;

import app.event.BannerRefreshEvent;
import app.event.CheckNeedAddLoginMethodEvent;
import app.event.TextHolder;
import app.event.WebSocketCloseState;

public final class HomeNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final HomeActivity activity;

    public HomeNavListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override // com.google.android.material.bottomnavigation.BottomNavigationView.OnNavigationItemSelectedListener
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        int homeId = R.id.navigation_home;
        HomeActivity homeActivity = this.activity;
        if (itemId == homeId) {
            homeActivity.setCurrentTab(0);
            UiUtils.setStatusBarLightMode(homeActivity);
            homeActivity.switchFragment(homeActivity.homeFragment);
            EventBus.getDefault().post(new WebSocketCloseState());
            EventBus.getDefault().post(new BannerRefreshEvent());
            return true;
        }
        if (itemId == R.id.navigation_community) {
            homeActivity.setCurrentTab(1);
            UiUtils.setStatusBarLightMode(homeActivity);
            homeActivity.switchFragment(homeActivity.communityFragment);
            EventBus.getDefault().post(new WebSocketCloseState());
            return true;
        }
        if (itemId == R.id.navigation_room) {
            homeActivity.setCurrentTab(2);
            UiUtils.setStatusBarLightMode(homeActivity);
            // The IoT home refresh event is posted before the fragment switch, and the badge at
            // position 2 of the nav view is cleared once the room tab opens.
            EventBus.getDefault().post(new TextHolder("REFRESH_IOT_HOME"));
            homeActivity.switchFragment(homeActivity.iotFragment);
            ((ActivityHomeBinding) homeActivity.getBinding()).navView.hideBadge(2);
            return true;
        }
        if (itemId == R.id.navigation_service) {
            homeActivity.setCurrentTab(3);
            UiUtils.setStatusBarLightMode(homeActivity);
            homeActivity.switchFragment(homeActivity.steyCenterFragment);
            EventBus.getDefault().post(new WebSocketCloseState());
            return true;
        }
        if (itemId == R.id.navigation_me) {
            // The check runs before setCurrentTab(4), so the login-method event is posted only
            // when the user arrives from another tab, not when the me tab is reselected.
            if (homeActivity.getCurrentTab() != 4) {
                EventBus.getDefault().post(new CheckNeedAddLoginMethodEvent());
            }
            homeActivity.setCurrentTab(4);
            UiUtils.setStatusBarLightMode(homeActivity);
            homeActivity.switchFragment(homeActivity.meFragment);
            EventBus.getDefault().post(new WebSocketCloseState());
        }
        // Unknown item ids also return true, so the item is shown as selected although no tab,
        // fragment or event changes.
        return true;
    }
}

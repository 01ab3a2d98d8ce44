/*
 * Opens the profile of one explore user on click by passing the bean's user id and the
 * ExploreActivity to SwitchToActivityUtil.navToProfileActivity. The mode is stored, but all three
 * branches do the same thing, so any value gives the same result.
 */
package com.torrozo.app.activity;

import android.view.View;

import com.torrozo.app.entity.DiscoverUserResponse;
import com.torrozo.app.utils.SwitchToActivityUtil;

public final class ExploreUserClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Captured at construction, so each listener always opens the user it was built for.
     */
    public final DiscoverUserResponse.UserBean bean;
    public final ExploreActivity activity;

    public ExploreUserClickListener(DiscoverUserResponse.UserBean userBean, ExploreActivity exploreActivity, int i) {
        this.mode = i;
        this.bean = userBean;
        this.activity = exploreActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        DiscoverUserResponse.UserBean userInfo = this.bean;
        ExploreActivity exploreActivity = this.activity;
        switch (i) {
            case 0: {
                int code = ExploreActivity.DEFAULT_FLAG4;
                SwitchToActivityUtil.INSTANCE.navToProfileActivity(userInfo.getUserId(), exploreActivity);
                return;
            }
            case 1: {
                int code = ExploreActivity.DEFAULT_FLAG4;
                SwitchToActivityUtil.INSTANCE.navToProfileActivity(userInfo.getUserId(), exploreActivity);
                return;
            }
            default: {
                int code = ExploreActivity.DEFAULT_FLAG4;
                SwitchToActivityUtil.INSTANCE.navToProfileActivity(userInfo.getUserId(), exploreActivity);
                return;
            }
        }
    }
}

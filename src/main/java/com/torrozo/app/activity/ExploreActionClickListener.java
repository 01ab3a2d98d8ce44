/*
 * Click handler for the explore screen: action 0 closes the activity, and any other action replays
 * the animation on the binding's view e and then reloads the view lists and the discover users.
 */
package com.torrozo.app.activity;

import android.view.View;

import com.torrozo.app.databinding.ActivityExploreBinding;

public final class ExploreActionClickListener implements View.OnClickListener {

    public final int action;
    public final ExploreActivity activity;

    public ExploreActionClickListener(ExploreActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        ExploreActivity activity = this.activity;
        switch (action) {
            case 0:
                int closeFlag = ExploreActivity.DEFAULT_FLAG4;
                activity.finish();
                return;
            default:
                int refreshFlag = ExploreActivity.DEFAULT_FLAG4;
                ((ActivityExploreBinding) activity.getBinding()).e.playAnimation();
                // The animation starts before both reloads are triggered, and the lists are
                // initialised before discover users are requested.
                activity.initViewLists();
                activity.loadDiscoverUsers();
                return;
        }
    }
}

/*
 * Answers the two entries of a CustomHomeAddView menu for a CommunityFragment: the buzz entry
 * starts PublishBuzzActivity and the event entry starts CreateEventActivity, both from the
 * fragment's context.
 */
package com.torrozo.app.fragment;

import android.content.Intent;

import com.torrozo.app.activity.CreateEventActivity;
import com.torrozo.app.activity.PublishBuzzActivity;
import com.torrozo.app.widget.CustomHomeAddView;

public final class CommunityMenuListener implements CustomHomeAddView.OnMenuClickListener {
    
    /**
     * Held for the listener's lifetime; each click reads the fragment's context at click time.
     */
    public final CommunityFragment fragment;

    public CommunityMenuListener(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onBuzzClick() {
        CommunityFragment fragment = this.fragment;
        fragment.startActivity(new Intent(fragment.getContext(), PublishBuzzActivity.class));
    }

    @Override
    public final void onEventClick() {
        CommunityFragment fragment = this.fragment;
        fragment.startActivity(new Intent(fragment.getContext(), CreateEventActivity.class));
    }
}

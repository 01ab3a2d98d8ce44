/*
 * Ties the new-reply area of the event detail screen to the soft keyboard: the area shows while
 * the keyboard is up and leaves the layout when it goes down. Both callbacks reach the view
 * through the activity's binding, so they need that binding to exist when the keyboard changes.
 */
package com.torrozo.app.activity;

import android.view.View;

import com.torrozo.app.databinding.ActivityEventDetailBinding;
import com.torrozo.app.utils.SoftKeyBoardListener;

public final class KeyboardVisibilityListener implements SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
    public final EventDetailActivity activity;

    public KeyboardVisibilityListener(EventDetailActivity eventDetailActivity) {
        this.activity = eventDetailActivity;
    }

    @Override
    public final void keyBoardHide(int height) {
        int i = EventDetailActivity.ZERO;
        ActivityEventDetailBinding activityEventDetailBinding = (ActivityEventDetailBinding) this.activity.getBinding();
        View newReplyLayout = activityEventDetailBinding.newReplyLayout;

        // 8 is View.GONE, so the reply bar takes no space while the keyboard is hidden; the height
        // argument is not used.
        newReplyLayout.setVisibility(8);
    }

    @Override
    public final void keyBoardShow(int height) {
        int i = EventDetailActivity.ZERO;
        ActivityEventDetailBinding activityEventDetailBinding = (ActivityEventDetailBinding) this.activity.getBinding();
        View newReplyLayout = activityEventDetailBinding.newReplyLayout;

        // 0 is View.VISIBLE; like the hide callback, this ignores the keyboard height.
        newReplyLayout.setVisibility(0);
    }
}

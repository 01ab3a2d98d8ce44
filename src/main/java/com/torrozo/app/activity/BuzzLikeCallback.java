/*
 * Updates a buzz item locally when a like-related request returns, then redraws the list. Action 0
 * re-enables the tapped view, adds one to the like count and marks the buzz liked. Any other
 * action re-enables the view, subtracts one and clears the liked flag. The reply is cast to
 * DefaultEntity, so a reply of another type throws ClassCastException, but none of its fields are
 * read.
 */
package com.torrozo.app.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torrozo.app.entity.BuzzListBean;
import com.torrozo.app.entity.DefaultEntity;

import callback.DataCallback;

public final class BuzzLikeCallback implements DataCallback {

    public final int action;
    public final View view;
    public final BuzzListBean.Buzz buzz;
    public final MyBuzzActivity activity;

    public BuzzLikeCallback(View view, BuzzListBean.Buzz buzz, MyBuzzActivity activity, int action) {
        this.action = action;
        this.view = view;
        this.buzz = buzz;
        this.activity = activity;
    }

    @Override // listener.DataReceiver
    public final void onData(Object result) {
        int action = this.action;
        MyBuzzActivity activity = this.activity;
        BuzzListBean.Buzz buzz = this.buzz;
        View view = this.view;
        DefaultEntity defaultEntity = (DefaultEntity) result;
        int noFlag = MyBuzzActivity.NO_FLAG;
        switch (action) {
            case 0:
                view.setEnabled(true);
                // Math.max with 0 keeps the count non-negative; a count of 5 becomes 6.
                buzz.setLikesCount((int) Math.max(0.0, (double) (buzz.getLikesCount() + 1)));
                buzz.setHasLiked(true);
                RecyclerView.Adapter<?> adapter = activity.getAdapter();
                // Without an adapter the buzz fields are still updated; only the list redraw is
                // skipped.
                if (adapter == null) {
                    return;
                }
                adapter.notifyDataSetChanged();
                return;
            default:
                view.setEnabled(true);
                // A count of 0 gives max(0, -1) = 0, so the stored count never drops below zero.
                buzz.setLikesCount((int) Math.max(0.0, (double) (buzz.getLikesCount() - 1)));
                buzz.setHasLiked(false);
                RecyclerView.Adapter<?> adapter2 = activity.getAdapter();
                if (adapter2 == null) {
                    return;
                }
                adapter2.notifyDataSetChanged();
                return;
        }
    }
}

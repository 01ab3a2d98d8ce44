/*
 * Applies the result of a like or unlike request for one buzz. The type fixed at construction
 * picks the direction. onData re-enables the tapped view, adjusts the local like count and liked
 * flag, and redraws the CommunityFragment list.
 */
package com.torrozo.app.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torrozo.app.entity.BuzzListBean;
import com.torrozo.app.entity.DefaultEntity;

import callback.DataCallback;

public final class LikeResultCallback implements DataCallback {

    // 0: like, otherwise: unlike
    public final int type;
    public final View view;
    public final BuzzListBean.Buzz buzz;
    public final CommunityFragment fragment;

    public LikeResultCallback(View view, BuzzListBean.Buzz buzz, CommunityFragment communityFragment, int i) {
        this.type = i;
        this.view = view;
        this.buzz = buzz;
        this.fragment = communityFragment;
    }

    @Override
    public final void onData(Object obj) {
        int i = this.type;
        DefaultEntity defaultEntity = (DefaultEntity) obj;
        switch (i) {
            case 0:
                this.view.setEnabled(true);
                BuzzListBean.Buzz buzz = this.buzz;
                // Math.max keeps the count at zero or above; for example, a count of 4 becomes 5.
                buzz.setLikesCount(Math.max(0, buzz.getLikesCount() + 1)); // 这里是+1的逻辑
                buzz.setHasLiked(true);
                // With a null adapter, the count and flag still change but the list is not
                // redrawn.
                RecyclerView.Adapter adapter = this.fragment.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
            default:
                this.view.setEnabled(true);
                BuzzListBean.Buzz buzz2 = this.buzz;
                // The floor matters here: unliking at 0 gives max(0, -1) = 0 rather than -1.
                buzz2.setLikesCount(Math.max(0, buzz2.getLikesCount() - 1));
                buzz2.setHasLiked(false);
                RecyclerView.Adapter adapter2 = this.fragment.adapter;
                if (adapter2 != null) {
                    adapter2.notifyDataSetChanged();
                    return;
                }
                return;
        }
    }
}

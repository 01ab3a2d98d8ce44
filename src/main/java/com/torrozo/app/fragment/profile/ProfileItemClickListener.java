/*
 * Posts a NamedIndex event on the default EventBus when an item's button is clicked, carrying the
 * holder's layout position. The name is "add" for kind 0 and "delete" for any other kind.
 */
package com.torrozo.app.fragment.profile;

import android.view.View;

import org.greenrobot.eventbus.EventBus;
import app.event.NamedIndex;

import com.chad.library.adapter.base.BaseViewHolder;

public final class ProfileItemClickListener implements View.OnClickListener {
    // 0 posts an "add" event, anything else a "delete" event.
    public final int kind;
    public final BaseViewHolder holder;

    public ProfileItemClickListener(BaseViewHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
      switch (kind) {
        case 0:
          // The position is read at click time, so it reflects the item's current place after
          // earlier inserts or removals.
          EventBus.getDefault().post(new NamedIndex("add", holder.getLayoutPosition()));
          break;
        default:
          EventBus.getDefault().post(new NamedIndex("delete", holder.getLayoutPosition()));
          break;
      }
    }
}

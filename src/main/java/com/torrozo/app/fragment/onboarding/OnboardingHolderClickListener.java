/*
 * Click listener for an onboarding list row. It posts a NamedIndex event on the default EventBus
 * with the row's layout position, named "add" in mode 0 and "delete" otherwise.
 */
package com.torrozo.app.fragment.onboarding;

import android.view.View;

import org.greenrobot.eventbus.EventBus;
import app.event.NamedIndex;

import com.chad.library.adapter.base.BaseViewHolder;

public final class OnboardingHolderClickListener implements View.OnClickListener {
    public final int mode;
    public final BaseViewHolder holder;

    public OnboardingHolderClickListener(BaseViewHolder holder, int i) {
        this.mode = i;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // The position is read at click time, so it reflects the row's current place even
                // after other rows were inserted or removed.
                EventBus.getDefault().post(new NamedIndex("add", this.holder.getLayoutPosition()));
                return;
            default:
                EventBus.getDefault().post(new NamedIndex("delete", this.holder.getLayoutPosition()));
                return;
        }
    }
}

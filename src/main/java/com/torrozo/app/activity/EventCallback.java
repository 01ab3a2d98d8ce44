/*
 * Success callback shared by several event screens, where the action code picks which target gets
 * the result. Action 0 is set only by the ScheduleActivity constructor. It removes the row at
 * position from the activity's adapter and then sets two binding views' visibility from the
 * remaining item count. Actions 1, 2 and 3, and any other value, pass the EventBean, the position
 * and true to a profile adapter, a community adapter, an event fragment or a my-event fragment.
 * Every branch calls UiUtils.cancel() first and casts target and data to the types its action
 * expects, so a mismatched action throws ClassCastException.
 */
package com.torrozo.app.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torrozo.app.activity.adapter.ProfileAdapter;
import com.torrozo.app.databinding.ActivityScheduleBinding;
import com.torrozo.app.entity.DefaultEntity;
import com.torrozo.app.entity.EventBean;
import com.torrozo.app.fragment.adapter.CommunityAdapter;
import com.torrozo.app.fragment.event.EventFragment;
import com.torrozo.app.fragment.event.MyEventFragment;
import com.torrozo.app.utils.UiUtils;

import callback.DataCallback;

public final class EventCallback implements DataCallback {

    public final int action;
    public final Object target;
    public final int position;
    public final Object data;

    /**
     * Fixes the action at 0, and data keeps the adapter whose item count decides the two views'
     * visibility after a removal.
     */
    public EventCallback(ScheduleActivity scheduleActivity, int position, BaseQuickAdapter baseQuickAdapter) {
        this.action = 0;
        this.target = scheduleActivity;
        this.position = position;
        this.data = baseQuickAdapter;
    }

    @Override // listener.DataReceiver
    public final void onData(Object result) {
        int action = this.action;
        int position = this.position;
        Object data = this.data;
        Object target = this.target;
        switch (action) {
            case 0:
                ScheduleActivity scheduleActivity = (ScheduleActivity) target;
                BaseQuickAdapter baseQuickAdapter = (BaseQuickAdapter) data;
                DefaultEntity scheduleEntity = (DefaultEntity) result;
                int scheduleMode = ScheduleActivity.DEFAULT_MODE;
                UiUtils.cancel();
                BaseQuickAdapter lazyAdapter = scheduleActivity.getMAdapter();
                // remove and notifyItemRemoved both use position, so it must still index the row
                // in the activity's adapter.
                lazyAdapter.remove(position);
                // Next, the adapter stored in data sets visibility: view e becomes GONE (8) at
                // four or more items and VISIBLE (0) below that, and view b becomes GONE only when
                // the list is empty. For example, with 3 items left e shows and b shows.
                lazyAdapter.notifyItemRemoved(position);
                ((ActivityScheduleBinding) scheduleActivity.getBinding()).e.setVisibility(baseQuickAdapter.getData().size() >= 4 ? 8 : 0);
                ((ActivityScheduleBinding) scheduleActivity.getBinding()).b.setVisibility(baseQuickAdapter.getData().isEmpty() ? 8 : 0);
                return;
            case 1:
                ProfileAdapter profileAdapter = (ProfileAdapter) target;
                EventBean eventBean = (EventBean) data;
                DefaultEntity defaultEntity = (DefaultEntity) result;
                UiUtils.cancel();
                profileAdapter.updateParticipants(eventBean, position, true);
                return;
            case 2:
                CommunityAdapter communityAdapter = (CommunityAdapter) target;
                EventBean eventBean2 = (EventBean) data;
                DefaultEntity defaultEntity2 = (DefaultEntity) result;
                UiUtils.cancel();
                communityAdapter.updateParticipants(eventBean2, position, true);
                return;
            case 3:
                EventFragment eventFragment = (EventFragment) target;
                EventBean eventBean3 = (EventBean) data;
                DefaultEntity defaultEntity3 = (DefaultEntity) result;
                UiUtils.cancel();
                eventFragment.updateAttendState(eventBean3, position, true);
                return;
            // Every action other than 0 to 3 lands here, so the target must then be a
            // MyEventFragment.
            default:
                MyEventFragment myEventFragment = (MyEventFragment) target;
                EventBean eventBean4 = (EventBean) data;
                DefaultEntity defaultEntity4 = (DefaultEntity) result;
                UiUtils.cancel();
                myEventFragment.updateEventItem(eventBean4, position, true);
                return;
        }
    }

    /**
     * General constructor: the caller chooses the action, and target must have the type that
     * action's branch casts to.
     */
    public EventCallback(Object target, EventBean data, int pos, int action) {
        this.action = action;
        this.target = target;
        this.data = data;
        this.position = pos;
    }
}

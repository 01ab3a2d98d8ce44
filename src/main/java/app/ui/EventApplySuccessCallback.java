/*
 * Success callback for an event application; the data passed to onData is never read. Each mode
 * first calls UiUtils.cancel, the call that EventConfirmDialog pairs with UiUtils.showProgress. It
 * then asks the owner of the list to update the item at position. Last, it opens EventTipActivity
 * with type "applySuc" and the event's id, title, location, description, start time and end time.
 * mode decides how target is cast: 0 to ProfileAdapter, 1 to CommunityAdapter, 2 to EventFragment,
 * and any other value to MyEventFragment.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;

import com.torrozo.app.activity.EventTipActivity;
import com.torrozo.app.activity.adapter.ProfileAdapter;
import com.torrozo.app.entity.EventBean;
import com.torrozo.app.fragment.adapter.CommunityAdapter;
import com.torrozo.app.fragment.event.EventFragment;
import com.torrozo.app.fragment.event.MyEventFragment;
import com.torrozo.app.utils.UiUtils;

import callback.DataCallback;

public final class EventApplySuccessCallback implements DataCallback {

    /**
     * Row index, passed unchanged to the owner's update method.
     */
    public final int position;
    public final Context context;
    /**
     * Its runtime type must match mode, or the cast in onData throws ClassCastException.
     */
    public final Object target;
    public final EventBean event;
    public final int mode;

    public EventApplySuccessCallback(Object target, EventBean event, int position, Context context, int mode) {
        this.mode = mode;
        this.target = target;
        this.event = event;
        this.position = position;
        this.context = context;
    }

    @Override
    public void onData(Object data) {
        // The branches repeat the same steps and differ only in the target cast, the update method
        // called and the context check.
        switch (mode) {
            case 0: {
                // This runs first, so it happens even if the update or the activity start below
                // throws.
                UiUtils.cancel();
                EventBean event = this.event;
                ((ProfileAdapter) this.target).updateParticipants(event, this.position, false);
                // Modes 0 and 1 start the activity without checking the context, so it must be
                // non-null there.
                this.context.startActivity(new Intent(this.context, EventTipActivity.class).putExtra("type", "applySuc")
                    .putExtra("id", event.getEventId()).putExtra("title", event.getTitle()).putExtra("location", event.getLocation())
                    .putExtra("description", event.getDescription()).putExtra("beginTimeString", event.getStartTime()).putExtra("endTimeString", event.getEndTime()));
                break;
            }
            case 1: {
                UiUtils.cancel();
                EventBean event = this.event;
                ((CommunityAdapter) this.target).updateParticipants(event, this.position, false);
                this.context.startActivity(new Intent(this.context, EventTipActivity.class).putExtra("type", "applySuc")
                    .putExtra("id", event.getEventId()).putExtra("title", event.getTitle()).putExtra("location", event.getLocation())
                    .putExtra("description", event.getDescription()).putExtra("beginTimeString", event.getStartTime()).putExtra("endTimeString", event.getEndTime()));
                break;
            }
            case 2: {
                UiUtils.cancel();
                EventBean event = this.event;
                ((EventFragment) this.target).updateAttendState(event, this.position, false);
                // In mode 2 and above, a null context skips only the tip screen; the list item is
                // still updated.
                if (this.context != null) {
                    this.context.startActivity(new Intent(this.context, EventTipActivity.class).putExtra("type", "applySuc")
                        .putExtra("id", event.getEventId()).putExtra("title", event.getTitle()).putExtra("location", event.getLocation())
                        .putExtra("description", event.getDescription()).putExtra("beginTimeString", event.getStartTime()).putExtra("endTimeString", event.getEndTime()));
                }
                break;
            }
            default: {
                UiUtils.cancel();
                EventBean event = this.event;
                ((MyEventFragment) this.target).updateEventItem(event, this.position, false);
                if (this.context != null) {
                    this.context.startActivity(new Intent(this.context, EventTipActivity.class).putExtra("type", "applySuc")
                        .putExtra("id", event.getEventId()).putExtra("title", event.getTitle()).putExtra("location", event.getLocation())
                        .putExtra("description", event.getDescription()).putExtra("beginTimeString", event.getStartTime()).putExtra("endTimeString", event.getEndTime()));
                }
                break;
            }
        }
    }

}

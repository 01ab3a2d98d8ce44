/*
 * Error callback that opens EventTipActivity with extras for the event's id, type "applyFail" and
 * the error text as the message. The error is cast to DefaultEntity, and a null error gives an
 * empty message. Modes 0 and 1 start the activity without checking the context, so they need a
 * non-null one; mode 2 and every other mode check it first.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;

import com.torrozo.app.activity.EventTipActivity;
import com.torrozo.app.entity.DefaultEntity;
import com.torrozo.app.entity.EventBean;

import callback.ErrorCallback;

public final class EventApplyFailureCallback implements ErrorCallback {

    public final EventBean event;
    public final Context context;
    public final int mode;

    public EventApplyFailureCallback(Context context, EventBean event, int mode) {
        this.mode = mode;
        this.context = context;
        this.event = event;
    }

    @Override
    public void onError(Object error) {
        // An error of any other type throws ClassCastException here; null passes the cast and is
        // handled below.
        DefaultEntity entity = (DefaultEntity) error;
        switch (mode) {
            case 0: {
                Context context = this.context;
                Intent intent = new Intent(context, EventTipActivity.class)
                    .putExtra("id", this.event.getEventId()).putExtra("type", "applyFail");
                context.startActivity(intent.putExtra("message", entity != null ? entity.getError() : ""));
                break;
            }
            case 1: {
                Context context = this.context;
                Intent intent = new Intent(context, EventTipActivity.class)
                    .putExtra("id", this.event.getEventId()).putExtra("type", "applyFail");
                context.startActivity(intent.putExtra("message", entity != null ? entity.getError() : ""));
                break;
            }
            case 2: {
                Context context = this.context;
                // Without a context nothing is shown, and the error is dropped without notice.
                if (context != null) {
                    context.startActivity(new Intent(context, EventTipActivity.class).putExtra("id", this.event.getEventId()).putExtra("type", "applyFail")
                        .putExtra("message", entity != null ? entity.getError() : ""));
                }
                break;
            }
            default: {
                Context context = this.context;
                if (context != null) {
                    context.startActivity(new Intent(context, EventTipActivity.class).putExtra("id", this.event.getEventId()).putExtra("type", "applyFail")
                        .putExtra("message", entity != null ? entity.getError() : ""));
                }
                break;
            }
        }
    }

}

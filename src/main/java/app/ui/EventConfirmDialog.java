/*
 * Confirmation dialog that, on confirm, dismisses itself and then runs an action picked by mode on
 * its target. Mode 0 hands a ProfileAdapter to ProfileAdapter.leaveEvent, and mode 1 calls
 * CommunityAdapter.attendEvent. Mode 2 (EventFragment) and any other mode (MyEventFragment) show
 * progress and send ApiClient.leaveEvent directly, with an EventCallback for the result. Cancel
 * only dismisses.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.torrozo.app.SessionState;
import com.torrozo.app.activity.EventCallback;
import com.torrozo.app.activity.adapter.ProfileAdapter;
import com.torrozo.app.entity.EventBean;
import com.torrozo.app.fragment.adapter.CommunityAdapter;
import com.torrozo.app.fragment.event.EventFragment;
import com.torrozo.app.fragment.event.MyEventFragment;
import com.torrozo.app.utils.UiUtils;
import com.torrozo.app.widget.CustomAlertDialog;

import app.api.ApiClient;

public final class EventConfirmDialog extends CustomAlertDialog {

    public final EventBean event;
    public final Object target;
    public final int position;
    public final int mode;

    public EventConfirmDialog(Object target, EventBean event, int position, Context context, int theme, int mode) {
        super(context, theme);
        this.mode = mode;
        this.target = target;
        this.event = event;
        this.position = position;
    }

    @Override
    public void onDialogCancelClick() {
        // Every branch does the same thing; mode has no effect on cancel.
        switch (mode) {
            case 0:
                dismiss();
                break;
            case 1:
                dismiss();
                break;
            case 2:
                dismiss();
                break;
            default:
                dismiss();
                break;
        }
    }

    @Override
    public void onDialogConfirmClick() {
        switch (mode) {
            case 0:
                // Every confirm branch dismisses first, so the dialog is gone before the action
                // starts.
                dismiss();
                ProfileAdapter.leaveEvent((ProfileAdapter) this.target, this.event, this.position);
                break;
            case 1:
                dismiss();
                ((CommunityAdapter) this.target).attendEvent(this.event, this.position);
                break;
            case 2: {
                dismiss();
                // target must really be an EventFragment here, or the cast throws
                // ClassCastException.
                Fragment fragment = (EventFragment) this.target;
                // The error lambda calls UiUtils.cancel to pair with this call; the success path
                // is left to EventCallback.
                UiUtils.showProgress(fragment.getContext());
                ApiClient client = new ApiClient(20);
                EventBean item = this.event;
                String eventId = item.getEventId();
                // The project id is read from SessionState at confirm time, not when the dialog is
                // built.
                String projectId = SessionState.getProjectId2();
                // Here EventCallback gets mode 3, and in the MyEventFragment branch mode 4, along
                // with the fragment, the event and the row position.
                client.leaveEvent(eventId, projectId, new EventCallback(fragment, item, position, 3),
                        error -> UiUtils.cancel());
                break;
            }
            default: {
                dismiss();
                Fragment fragment = (MyEventFragment) this.target;
                UiUtils.showProgress(fragment.getContext());
                ApiClient client = new ApiClient(20);
                EventBean item = this.event;
                String eventId = item.getEventId();
                String projectId = SessionState.getProjectId2();
                client.leaveEvent(eventId, projectId, new EventCallback(fragment, item, position, 4),
                        error -> UiUtils.cancel());
                break;
            }
        }
    }

}

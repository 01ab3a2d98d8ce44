/*
 * Confirm dialog whose buttons act according to the variant given at construction, and whose
 * activity is cast to the type that variant expects. In variant 1, confirm leaves an event through
 * the API. In variant 0, cancel posts a door passcode reset to the gateway. Any other variant's
 * cancel closes the publish screen. Every branch dismisses the dialog.
 */
package com.torrozo.app.activity;

import com.torrozo.app.SessionAccessor;
import com.torrozo.app.SessionState;
import com.torrozo.app.base.BaseVBActivity;
import com.torrozo.app.entity.DoorCodeEntity;
import com.torrozo.app.utils.UiUtils;
import com.torrozo.app.widget.CustomAlertDialog;

import java.util.HashMap;

import org.json.JSONObject;

import app.api.ApiClient;

public final class DoorCodeConfirmDialog extends CustomAlertDialog {
    public final int variant;
    public final BaseVBActivity activity;

    /**
     * i goes to the base dialog and i2 chooses the variant, so a caller must pair each variant
     * with an activity of the matching type, or the casts in the click handlers throw
     * ClassCastException.
     */
    public DoorCodeConfirmDialog(BaseVBActivity baseVBActivity, int i, int i2) {
        super(baseVBActivity, i);
        this.variant = i2;
        this.activity = baseVBActivity;
    }

    @Override
    public void onDialogConfirmClick() {
        int i = this.variant;
        BaseVBActivity baseVBActivity = this.activity;
        switch (i) {
            case 0:
                dismiss();
                return;
            case 1:
                dismiss();
                EventDetailActivity eventDetailActivity = (EventDetailActivity) baseVBActivity;
                int i2 = EventDetailActivity.ZERO;
                ApiClient apiClient = new ApiClient(20);
                String eventId = eventDetailActivity.eventId;
                SessionAccessor accessor = SessionState.accessor;
                // The leave request carries the event's id and the session's project id, replies
                // go to EventDetailCallback on the same activity, and errors go to
                // ActivityInsetsAndErrorListener.
                apiClient.leaveEvent(eventId, SessionAccessor.getProjectId(), new EventDetailCallback(eventDetailActivity, 8), new ActivityInsetsAndErrorListener(5));
                return;
            default:
                dismiss();
                return;
        }
    }

    @Override
    public void onDialogCancelClick() {
        int i = this.variant;
        final BaseVBActivity baseVBActivity = this.activity;
        switch (i) {
            case 0:
                final DoorCodeActivity doorCodeActivity = (DoorCodeActivity) baseVBActivity;
                int i2 = DoorCodeActivity.DEFAULT_INDEX;
                // Progress is shown before the reset request goes out.
                UiUtils.showProgress(doorCodeActivity);
                ApiClient apiClient = new ApiClient(20);
                ActivityResponseCallback callback = new ActivityResponseCallback(doorCodeActivity, 3);
                ActivityInsetsAndErrorListener errorListener = new ActivityInsetsAndErrorListener(3);
                String url = "https://gateway.example".concat("/api/app").concat("/home/iot/reset-passcode");
                HashMap<String, Object> params = new HashMap<>();
                SessionAccessor accessor = SessionState.accessor;
                params.put("spaceId", SessionAccessor.getSpaceId());
                params.put("userNumber", SessionAccessor.getUserNumber());
                // The body is the JSON of spaceId and userNumber taken from the session, and the
                // reply is parsed as DoorCodeEntity.
                apiClient.postRequest(url, callback, errorListener, DoorCodeEntity.class, new JSONObject(params).toString(), true, true);
                // The dialog closes right after posting, without waiting for the reply.
                dismiss();
                return;
            case 1:
                dismiss();
                return;
            // Any variant other than 0 or 1 belongs to the publish screen, so cancel also finishes
            // that activity.
            default:
                dismiss();
                ((PublishBuzzActivity) baseVBActivity).finish();
                return;
        }
    }
}

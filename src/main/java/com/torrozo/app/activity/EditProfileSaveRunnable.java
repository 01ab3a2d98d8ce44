/*
 * Runs after a profile save. It posts reload and refresh events on the default EventBus and calls
 * UiUtils.cancel. It then either posts a GenBioEvent marked "saved" when saved is true, or closes
 * the activity when it is false. Both action values run the same steps.
 */
package com.torrozo.app.activity;

import org.greenrobot.eventbus.EventBus;
import android.app.Activity;

import com.torrozo.app.utils.UiUtils;

import app.event.GenBioEvent;
import app.event.ProfileRefreshEvent;
import app.event.ProfileReloadEvent;

public final class EditProfileSaveRunnable implements Runnable {

    public final int action;

    public final EditProfileActivity activity;

    /**
     * Chooses the ending: true keeps the screen open and posts GenBioEvent, false finishes the
     * activity.
     */
    public final boolean saved;
    public EditProfileSaveRunnable(boolean saved, EditProfileActivity activity, int action) {
        this.action = action;
        this.saved = saved;
        this.activity = activity;
    }
    @Override
    public final void run() {
        Activity activity = this.activity;

        switch (action) {
            case 0: {
                int defaultCode = EditProfileActivity.defaultCode;
                // The two events are posted before finish can be reached, so they go out in both
                // outcomes.
                EventBus.getDefault().post(new ProfileReloadEvent(null));
                EventBus.getDefault().post(new ProfileRefreshEvent(null));
                UiUtils.cancel();
                if (saved) {
                    EventBus.getDefault().post(new GenBioEvent("saved", null, null));
                } else {
                    activity.finish();
                }
                return; }
            default: {
                EventBus.getDefault().post(new ProfileReloadEvent(null));
                EventBus.getDefault().post(new ProfileRefreshEvent(null));
                UiUtils.cancel();
                if (saved) {
                    EventBus.getDefault().post(new GenBioEvent("saved", null, null));
                } else {
                    activity.finish();
                }
            }
        }
    }


}

/*
 * Ends the account update flow in three steps. It publishes a UserInfoEvent carrying the
 * activity's accountData on the default EventBus, hides the progress indicator, and closes the
 * activity. Both modes run this same sequence.
 */
package com.torrozo.app.activity;

import org.greenrobot.eventbus.EventBus;
import com.torrozo.app.utils.UiUtils;

import app.event.UserInfoEvent;

public final class UpdateAccountFinishRunnable implements Runnable {
    public final UpdateMyAccountActivity activity;
    public final int mode;

    public UpdateAccountFinishRunnable(UpdateMyAccountActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                int i = UpdateMyAccountActivity.DEFAULT_ZERO;
                // accountData is read when the runnable runs, not when it was scheduled, so
                // changes made during the delay are included in the event.
                UserInfoEvent evt = new UserInfoEvent(activity.accountData);
                EventBus.getDefault().post(evt);
                UiUtils.cancel();
                // The event is posted before finish(), so it is published even though the screen
                // then closes.
                activity.finish();
                break;
            }
            default: {
                int i2 = UpdateMyAccountActivity.DEFAULT_ZERO;
                UserInfoEvent evt2 = new UserInfoEvent(activity.accountData);
                EventBus.getDefault().post(evt2);
                UiUtils.cancel();
                activity.finish();
                break;
            }
        }
    }
}

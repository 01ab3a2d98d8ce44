/*
 * When an account update request returns, schedules the screen to close two seconds later on the
 * activity's mainHandler. The response is not read. The two action branches differ only in the
 * mode given to UpdateAccountFinishRunnable, and both of its modes do the same work.
 */
package com.torrozo.app.activity;

public final class UpdateAccountCallback implements callback.DataCallback {
    public final int action;
    public final UpdateMyAccountActivity activity;

    public UpdateAccountCallback(UpdateMyAccountActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onData(Object data) {
        int action = this.action;
        UpdateMyAccountActivity activity = this.activity;
        switch (action) {
            case 0: {
                activity.mainHandler.postDelayed(new UpdateAccountFinishRunnable(activity, 1), 2000L);
                break;
            }
            default: {
                activity.mainHandler.postDelayed(new UpdateAccountFinishRunnable(activity, 0), 2000L);
                break;
            }
        }
    }
}

/*
 * Closes the report screen, either at once or after one more half-second delay, depending on the
 * action code. Codes 0, 1 and 5, and any other code not listed, finish the activity at once. Codes
 * 2, 3 and 4 post a new instance with code 1, 0 or 5 on the activity's handler after 500 ms, and
 * that instance finishes it.
 */
package com.torrozo.app.activity;

public final class ReportDelayedRunnable implements Runnable {
    public final int action;
    public final ReportActivity activity;

    public ReportDelayedRunnable(ReportActivity reportActivity, int i) {
        this.action = i;
        this.activity = reportActivity;
    }

    @Override
    public final void run() {
        int i = this.action;
        ReportActivity reportActivity = this.activity;
        switch (i) {
            case 0:
            case 1:
                int i2 = ReportActivity.UNSET_VALUE;
                reportActivity.finish();
                return;
            case 2:
                // For example, code 2 posts code 1, which finishes the screen 500 ms later. The
                // chain is at most two steps, because codes 0, 1 and 5 do not post again.
                reportActivity.handler.postDelayed(new ReportDelayedRunnable(reportActivity, 1), 500);
                return;
            case 3:
                reportActivity.handler.postDelayed(new ReportDelayedRunnable(reportActivity, 0), 500);
                return;
            case 4:
                reportActivity.handler.postDelayed(new ReportDelayedRunnable(reportActivity, 5), 500);
                return;
            default:
                int i3 = ReportActivity.UNSET_VALUE;
                reportActivity.finish();
                return;
        }
    }
}

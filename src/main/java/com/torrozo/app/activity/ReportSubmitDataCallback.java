/*
 * Reacts to a successful report submission: it calls UiUtils.cancel(), shows a thank-you tip
 * popup, and closes the screen afterwards. The popup dismisses itself after 2000 ms and then runs
 * a ReportDelayedRunnable, which posts a second runnable that finishes the activity 500 ms later.
 * The action code only chooses the starting runnable code, 3, 4 or 2, and each of these ends in
 * the same finish.
 */
package com.torrozo.app.activity;

import callback.DataCallback;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.torrozo.app.R;
import com.torrozo.app.entity.DefaultEntity;
import com.torrozo.app.utils.UiUtils;
import com.torrozo.app.widget.SubmitTipPop;

public final class ReportSubmitDataCallback implements DataCallback {
    public final int action;
    public final ReportActivity activity;

    public ReportSubmitDataCallback(ReportActivity reportActivity, int i) {
        this.action = i;
        this.activity = reportActivity;
    }

    @Override
    public final void onData(Object obj) {
        int i = this.action;
        ReportActivity reportActivity = this.activity;
        // The cast checks the payload type even though the entity is not read, so a result of any
        // other type throws ClassCastException.
        DefaultEntity defaultEntity = (DefaultEntity) obj;
        int i2 = ReportActivity.UNSET_VALUE;
        switch (i) {
            case 0:
                UiUtils.cancel();
                PopupInfo popupInfo = new PopupInfo();
                // All three branches set fields a and b to FALSE on their popup's PopupInfo.
                popupInfo.a = Boolean.FALSE;
                popupInfo.b = Boolean.FALSE;
                BasePopupView tipPop = new SubmitTipPop(reportActivity, reportActivity.getString(R.string.Report_SubmitPop_Title), reportActivity.getString(R.string.Report_ThanksForReport_Tip));
                tipPop.popupInfo = popupInfo;
                // Timing: the tip is dismissed 2000 ms after it shows, code 3 then posts code 0,
                // and the screen finishes about 2500 ms after the data arrives.
                tipPop.show().delayDismissWith(2000, new ReportDelayedRunnable(reportActivity, 3));
                return;
            case 1:
                UiUtils.cancel();
                PopupInfo popupInfo2 = new PopupInfo();
                popupInfo2.a = Boolean.FALSE;
                popupInfo2.b = Boolean.FALSE;
                BasePopupView tipPop2 = new SubmitTipPop(reportActivity, reportActivity.getString(R.string.Report_SubmitPop_Title), reportActivity.getString(R.string.Report_ThanksForReport_Tip));
                tipPop2.popupInfo = popupInfo2;
                // Code 4 posts code 5, which reaches the default branch and finishes with the same
                // timing. The default branch below uses code 2, which posts code 1.
                tipPop2.show().delayDismissWith(2000, new ReportDelayedRunnable(reportActivity, 4));
                return;
            default:
                UiUtils.cancel();
                PopupInfo popupInfo3 = new PopupInfo();
                popupInfo3.a = Boolean.FALSE;
                popupInfo3.b = Boolean.FALSE;
                BasePopupView tipPop3 = new SubmitTipPop(reportActivity, reportActivity.getString(R.string.Report_SubmitPop_Title), reportActivity.getString(R.string.Report_ThanksForReport_Tip));
                tipPop3.popupInfo = popupInfo3;
                tipPop3.show().delayDismissWith(2000, new ReportDelayedRunnable(reportActivity, 2));
                return;
        }
    }
}

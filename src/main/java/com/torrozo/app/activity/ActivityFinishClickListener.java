/*
 * Routes close clicks for three screens through one listener class. The int passed at construction
 * decides which subclass the shared BaseVBActivity is cast to, and whether that screen finishes at
 * once or first shows a quit dialog.
 */
package com.torrozo.app.activity;

import android.view.View;

import com.torrozo.app.base.BaseVBActivity;

public final class ActivityFinishClickListener implements View.OnClickListener {
    public final int type;
    public final BaseVBActivity activity;

    public ActivityFinishClickListener(BaseVBActivity baseVBActivity, int i) {
        this.type = i;
        this.activity = baseVBActivity;
    }

    @Override
    public final void onClick(View view) {
        BaseVBActivity baseVBActivity = this.activity;
        // The type must match the concrete activity, because each branch casts to a specific
        // subclass; a mismatch throws ClassCastException at click time. Any type other than 0 or 1
        // is treated as the survey screen.
        switch (this.type) {
            case 0:
                VerificationPhotoActivity verificationPhotoActivity = (VerificationPhotoActivity) baseVBActivity;
                int i = VerificationPhotoActivity.defaultCode;
                verificationPhotoActivity.finish();
                return;
            case 1:
                WebViewAsiapayActivity webViewAsiapayActivity = (WebViewAsiapayActivity) baseVBActivity;
                int i2 = WebViewAsiapayActivity.DEFAULT_CODE;
                webViewAsiapayActivity.finish();
                return;
            default:
                WebViewSurveyActivity webViewSurveyActivity = (WebViewSurveyActivity) baseVBActivity;
                int i3 = WebViewSurveyActivity.DEFAULT_CODE;
                webViewSurveyActivity.showQuitDialog();
                return;
        }
    }
}

/*
 * Shows a centered popup from the pop_survey_success layout that displays the point string passed
 * at construction and offers one confirm area. Tapping it runs the close path: the survey shares
 * stored for the session's project are reset, a complete request carrying the project id and
 * survey id is posted, the popup is dismissed, and two events go to the default EventBus, a
 * SurveyCompletedEvent then a close-pages event. The point string is shown exactly as given, with
 * no formatting.
 */
package com.torrozo.app.widget;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.a_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.api.ApiClient;
import callback.DataCallback;
import callback.ErrorCallback;
import com.lxj.xpopup.core.CenterPopupView;
import com.torrozo.app.R;
import com.torrozo.app.SessionAccessor;
import com.torrozo.app.SessionState;
import com.torrozo.app.entity.DefaultEntity;
import app.event.SurveyCompletedEvent;

public class SurveySuccessPop extends CenterPopupView {

    Context context;
    private final String point;
    private final String surveyId;
    TextView tv_score;
    ConstraintLayout ctl_confirm;

    public SurveySuccessPop(@NonNull Context context, String point, String surveyId) {
        super(context);
        this.context = context;
        this.point = point;
        this.surveyId = surveyId;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_survey_success;
    }

    @Override
    public int getMaxWidth() {
        return 0;
    }

    @Override
    public int getMaxHeight() {
        return 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        tv_score = findViewById(R.id.tv_score);
        ctl_confirm = findViewById(R.id.ctl_confirm);
        tv_score.setText(point);
        ctl_confirm.setOnClickListener(v -> onCloseClick(this, v));
    }


    private void postComplete() {
        // Both callbacks are empty, so success and failure are both ignored and nothing retries
        // the call if it fails.
        new ApiClient(20).postRequest(
                "https://gateway.example".concat("/api/app").concat("/svc/survey/complete-survey-user"),
                new DataCallback<DefaultEntity>() {
                    @Override
                    public void onData(DefaultEntity entity) {

                    }

                },

                new ErrorCallback<DefaultEntity>() {
                    @Override
                    public void onError(DefaultEntity entity) {

                    }
                }, DefaultEntity.class,
                com.google.android.gms.measurement.internal.CommonUtil.jsonBody(
                        a_2.s(
                                "projectId",
                                SessionAccessor.getProjectId(),
                                "surveyId",
                                surveyId)), true, true);
    }

    /** Confirm, as the popup wires it: resets the shares, reports completion and closes. */
    static void onCloseClick(SurveySuccessPop pop, View v) {
        SessionState.accessor.getInstance();
        // Shares are reset for the current project before the request is sent, so the local reset
        // happens even if the request later fails.
        SessionState.resetSurveyShares(SessionAccessor.getProjectId());
        pop.postComplete();
        pop.dismiss();
        // Posted ahead of the close-pages event; both go out right after dismiss, without waiting
        // for the complete request.
        EventBus.getDefault().post(new SurveyCompletedEvent());
        com.google.android.gms.measurement.internal.CommonUtil.postClosePagesEvent(EventBus.getDefault());
    }
}

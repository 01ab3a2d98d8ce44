/*
 * Shows a centered confirmation popup from the pop_survey_quit layout for leaving the survey whose
 * id is passed at construction. onCreate looks up the two text views, wires one to the quit path
 * and the other to a plain dismiss. The quit path posts a cancel request carrying the session's
 * project id and this survey id, closes the popup, then posts a close-pages event on the default
 * EventBus. Nothing in the popup uses the request's result.
 */
package com.torrozo.app.widget;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.a_2;

import app.api.ApiClient;
import callback.DataCallback;
import callback.ErrorCallback;
import com.lxj.xpopup.core.CenterPopupView;
import com.torrozo.app.R;
import com.torrozo.app.SessionAccessor;
import com.torrozo.app.entity.DefaultEntity;

public class SurveyQuitPop extends CenterPopupView {
    private final String surveyId;
    Context context;
    TextView tv_cancel;
    TextView tv_confirm;

    public SurveyQuitPop(@NonNull Context context, String surveyId) {
        super(context);
        this.context = context;
        this.surveyId = surveyId;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_survey_quit;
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
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_confirm = findViewById(R.id.tv_confirm);

        // The lambdas pass this popup into the static handlers, which then act on it only through
        // its instance methods.
        tv_cancel.setOnClickListener(v -> onQuitClick(this, v));
        tv_confirm.setOnClickListener(v -> onCancelClick(this, v));
    }

    private void postQuit() {
        // Both callbacks are empty, so success and failure are treated alike and the popup never
        // waits for or reacts to the response.
        new ApiClient(20).postRequest(
                "https://gateway.example".concat("/api/app").concat("/svc/survey/cancel-survey-user"),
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

    /** Quit, as the popup wires it: reports the quit and closes. */
    static void onQuitClick(SurveyQuitPop pop, View v) {
        // The request is started before dismissal and the close-pages event; because its callbacks
        // do nothing, neither step depends on it finishing.
        pop.postQuit();
        pop.dismiss();
        com.google.android.gms.measurement.internal.CommonUtil.postClosePagesEvent(EventBus.getDefault());
    }

    /** Cancel, as the popup wires it: only closes. */
    static void onCancelClick(SurveyQuitPop pop, View v) {
        pop.dismiss();
    }
}

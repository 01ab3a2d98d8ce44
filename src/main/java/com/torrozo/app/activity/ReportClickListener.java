/*
 * Handles clicks on the report screen: actionId 0 closes it, and any other id submits the report.
 * Submitting shows a progress indicator and reads the "id" and "userId" extras, the project id and
 * the trimmed comment and contact fields. It then posts JSON to one of three endpoints, chosen by
 * isFromBuzz, then isFromEvent, and otherwise a user report. Each branch passes a
 * ReportSubmitDataCallback with its own index (0 buzz, 1 event, 2 user) and a
 * MultiCallbackListener with code 10.
 */
package com.torrozo.app.activity;

import android.view.View;

import com.torrozo.app.SessionAccessor;
import com.torrozo.app.SessionState;
import com.torrozo.app.databinding.ActivityReportBinding;
import com.torrozo.app.entity.DefaultEntity;
import com.torrozo.app.utils.UiUtils;

import app.api.ApiClient;

import java.util.HashMap;

import org.json.JSONObject;

public final class ReportClickListener implements View.OnClickListener {
    public final int actionId;
    public final ReportActivity activity;

    public ReportClickListener(ReportActivity reportActivity, int actionId) {
        this.actionId = actionId;
        this.activity = reportActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View view) {
        switch (this.actionId) {
            case 0:
                int closeValue = ReportActivity.UNSET_VALUE;
                this.activity.finish();
                break;
            default:
                int submitValue = ReportActivity.UNSET_VALUE;
                ReportActivity reportActivity = this.activity;
                UiUtils.showProgress(reportActivity);
                String stringExtra = reportActivity.getIntent().getStringExtra("id");
                String stringExtra2 = reportActivity.getIntent().getStringExtra("userId");
                SessionAccessor appSession = SessionState.sessionHolder;
                String projectId2 = SessionAccessor.getProjectId2();
                String description = com.google.android.gms.measurement.internal.CommonUtil.trimmedText(((ActivityReportBinding) reportActivity.getBinding()).etComment);
                // The contact text is trimmed with Kotlin's trim, so leading and trailing
                // whitespace is removed before it is sent.
                String contactInfo = kotlin.text.StringsKt.trim((CharSequence) String.valueOf(((ActivityReportBinding) reportActivity.getBinding()).etContact.getText())).toString();
                // isFromBuzz is tested first, so when both flags are set the report goes to the
                // buzz endpoint.
                if (reportActivity.isFromBuzz) {
                    ApiClient apiClient = new ApiClient(20);
                    ReportSubmitDataCallback reportSubmitDataCallback = new ReportSubmitDataCallback(reportActivity, 0);
                    MultiCallbackListener multiCallbackListener = new MultiCallbackListener(10);
                    String buzzUrl = "https://api.app.example".concat("/api/app").concat("/community/buzz/report-malicious");
                    HashMap buzzParams = androidx.collection.a_2.s("buzzId", stringExtra, "projectId", projectId2);
                    // Buzz and event reports add the contact under "contactsInfo", while the user
                    // report adds it under "contactInfo".
                    buzzParams.put("contactsInfo", contactInfo);
                    buzzParams.put("description", description);
                    apiClient.postJson(buzzUrl, reportSubmitDataCallback, multiCallbackListener, DefaultEntity.class, com.google.android.gms.measurement.internal.CommonUtil.jsonBody(buzzParams), true, true);
                    break;
                } else if (reportActivity.isFromEvent) {
                    ApiClient apiClient2 = new ApiClient(20);
                    ReportSubmitDataCallback reportSubmitDataCallback2 = new ReportSubmitDataCallback(reportActivity, 1);
                    MultiCallbackListener multiCallbackListener2 = new MultiCallbackListener(10);
                    String eventUrl = "https://api.app.example".concat("/api/app").concat("/community/event/report-malicious");
                    HashMap eventParams = androidx.collection.a_2.s("eventId", stringExtra, "projectId", projectId2);
                    eventParams.put("contactsInfo", contactInfo);
                    eventParams.put("description", description);
                    apiClient2.postJson(eventUrl, reportSubmitDataCallback2, multiCallbackListener2, DefaultEntity.class, com.google.android.gms.measurement.internal.CommonUtil.jsonBody(eventParams), true, true);
                    break;
                } else {
                    ApiClient apiClient3 = new ApiClient(20);
                    ReportSubmitDataCallback reportSubmitDataCallback3 = new ReportSubmitDataCallback(reportActivity, 2);
                    MultiCallbackListener multiCallbackListener3 = new MultiCallbackListener(10);
                    String userUrl = "https://api.app.example".concat("/api/app").concat("/community/explore/report");
                    HashMap userParams = androidx.collection.a_2.s("userId", stringExtra2, "description", description);
                    userParams.put("contactInfo", contactInfo);
                    JSONObject jSONObject = new JSONObject(userParams);
                    apiClient3.postJson(userUrl, reportSubmitDataCallback3, multiCallbackListener3, DefaultEntity.class, jSONObject.toString(), true, true);
                    break;
                }
        }
    }
}

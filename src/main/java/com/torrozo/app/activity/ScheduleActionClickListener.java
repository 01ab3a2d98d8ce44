/*
 * Click handler for the schedule screen. Action 0 finishes the activity, and action 1 opens a time
 * picker seeded with the activity's hour and minute. Action 2 launches PresetActivity with the
 * selected scenario. Any other action posts a schedule-create request.
 */
package com.torrozo.app.activity;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.lxj.xpopup.core.PopupInfo;
import com.torrozo.app.R;
import com.torrozo.app.SessionAccessor;
import com.torrozo.app.SessionState;
import com.torrozo.app.entity.ScheduleCreateResponse;
import com.torrozo.app.entity.ScheduleListDisplayableScenarioResponse;
import com.torrozo.app.utils.UiUtils;
import com.torrozo.app.widget.SelectTimePop;

import java.util.HashMap;

import org.json.JSONObject;

import app.api.ApiClient;

public final class ScheduleActionClickListener implements View.OnClickListener {

    public final int action;
    public final ScheduleActivity activity;

    public ScheduleActionClickListener(ScheduleActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        ScheduleActivity activity = this.activity;
        switch (action) {
            case 0:
                int closeMode = ScheduleActivity.DEFAULT_MODE;
                activity.finish();
                return;
            case 1:
                int pickMode = ScheduleActivity.DEFAULT_MODE;
                PopupInfo popupInfo = new PopupInfo();
                // The picker's title comes from a string resource, and it receives a fresh
                // PopupInfo before show().
                SelectTimePop selectTimePop = new SelectTimePop(activity, activity.getString(R.string.Room_Schedules_TimePicker_Title), activity.hour, activity.minute);
                selectTimePop.popupInfo = popupInfo;
                selectTimePop.show();
                return;
            case 2:
                ActivityResultLauncher<Intent> activityResultLauncher = activity.resultLauncher;
                // If no result launcher is set, the click does nothing. The selected scenario
                // travels as the data extra and may be null.
                if (activityResultLauncher != null) {
                    activityResultLauncher.launch(new Intent(activity, (Class<?>) PresetActivity.class).putExtra("data", activity.selectedScenario));
                    return;
                }
                return;
            default:
                int createMode = ScheduleActivity.DEFAULT_MODE;
                // The progress indicator shows before the request is built.
                UiUtils.showProgress(activity);
                ApiClient apiClient = new ApiClient(20);
                SessionAccessor accessor = SessionState.accessor;
                String spaceId = SessionAccessor.getSpaceId();
                // The body carries the session's spaceId, the activity's selectedTime as
                // triggerTime and the scenario id, which is null when no scenario is selected.
                String triggerTime = activity.selectedTime;
                ScheduleListDisplayableScenarioResponse.ScenarioItem scenarioItem = activity.selectedScenario;
                String scenarioId = scenarioItem != null ? scenarioItem.getScenarioId() : null;
                // ScheduleResultCallback with action 1 is passed to postRequest and is built with
                // the type the reply is parsed into, ScheduleCreateResponse.
                ScheduleResultCallback resultCallback = new ScheduleResultCallback(activity, 1);
                MultiCallbackListener errorListener = new MultiCallbackListener(12);
                String headerApi = "https://gateway.company.example".concat("/api/app");
                String subUrl = "/home/iot/schedule/create";
                HashMap hashMap = androidx.collection.a_2.s("spaceId", spaceId, "triggerTime", triggerTime);
                hashMap.put("scenarioId", scenarioId);
                // The map is serialized with JSONObject and posted to the create path appended to
                // the API base.
                apiClient.postRequest(headerApi.concat(subUrl), resultCallback, errorListener, ScheduleCreateResponse.class, new JSONObject(hashMap).toString(), true, true);
                return;
        }
    }
}

/*
 * Implements the schedule screen's callbacks in one class. As a data callback, kind 0 loads the
 * schedule list into the adapter and shows or hides two views by list size. Other kinds handle a
 * created schedule by clearing the chosen scenario and time, refreshing state, and posting a
 * delayed task. As an activity-result callback it applies the scenario picked on another screen,
 * and as a swipe-menu creator it gives each row a delete item.
 */
package com.torrozo.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torrozo.app.R;
import com.torrozo.app.databinding.ActivityScheduleBinding;
import com.torrozo.app.entity.ScheduleCreateResponse;
import com.torrozo.app.entity.ScheduleListDisplayableScenarioResponse;
import com.torrozo.app.entity.ScheduleListResponse;
import com.torrozo.app.utils.ScreenUtil;
import com.torrozo.app.utils.UiUtils;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.ArrayList;

import callback.DataCallback;

public final class ScheduleResultCallback implements DataCallback, ActivityResultCallback<ActivityResult>, SwipeMenuCreator {
    public final ScheduleActivity activity;
    /**
     * Read only by onData; onActivityResult and onCreateMenu behave the same for every kind.
     */
    public final int kind;

    @Override
    public final void onData(Object obj) {
        int i = this.kind;
        ScheduleActivity scheduleActivity = this.activity;
        switch (i) {
            case 0:
                // Each branch casts to its own response type, so a kind given the other branch's
                // response throws ClassCastException.
                ScheduleListResponse scheduleListResponse = (ScheduleListResponse) obj;
                int i2 = ScheduleActivity.defaultCode;
                UiUtils.cancel();
                ScheduleListResponse.Data data = scheduleListResponse.getData();
                // schedules becomes null when the response has no data; the size checks below
                // count null as 0.
                scheduleActivity.schedules = data != null ? data.getScenarioSchedules() : null;
                ((BaseQuickAdapter) scheduleActivity.getMAdapter()).setNewData(scheduleActivity.schedules);
                ActivityScheduleBinding activityScheduleBinding = (ActivityScheduleBinding) scheduleActivity.getBinding();
                ArrayList arrayList = scheduleActivity.schedules;
                // 8 is GONE and 0 is VISIBLE: view e is hidden at 4 or more schedules. For
                // example, 3 schedules keep it visible, 4 hide it, and null keeps it visible.
                activityScheduleBinding.e.setVisibility(((arrayList != null ? arrayList.size() : 0) >= 4 ? 1 : 0) != 0 ? 8 : 0);
                ActivityScheduleBinding activityScheduleBinding2 = (ActivityScheduleBinding) scheduleActivity.getBinding();
                ArrayList arrayList2 = scheduleActivity.schedules;
                // View b is hidden when the list is null or empty and shown as soon as it holds
                // any item.
                activityScheduleBinding2.b.setVisibility(((arrayList2 != null ? arrayList2.size() : 0) == 0 ? 1 : 0) != 0 ? 8 : 0);
                return;
            default:
                ScheduleCreateResponse scheduleCreateResponse = (ScheduleCreateResponse) obj;
                // The selection and both text fields are cleared before updateScheduleState, so
                // the state check sees an empty form.
                scheduleActivity.selectedScenario = null;
                scheduleActivity.selectedTime = "";
                ((ActivityScheduleBinding) scheduleActivity.getBinding()).l.setText("");
                ((ActivityScheduleBinding) scheduleActivity.getBinding()).k.setText("");
                scheduleActivity.updateScheduleState();
                // ActionTask kind 9 runs on the main handler 2 000 ms later.
                scheduleActivity.mainHandler.postDelayed(new ActionTask(scheduleActivity, 9), 2000L);
                return;
        }
    }

    public ScheduleResultCallback(ScheduleActivity scheduleActivity, int i) {
        this.kind = i;
        this.activity = scheduleActivity;
    }

    /** Kind 3: every schedule row gets one delete item on its right; its click is handled by interop.e mode 14. */
    @Override // com.yanzhenjie.recyclerview.SwipeMenuCreator
    public final void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
        ScheduleActivity scheduleActivity = this.activity;
        // Width is 70 dp converted to pixels; height fills the row.
        SwipeMenuItem deleteItem = new SwipeMenuItem(scheduleActivity)
                .setBackgroundColorResource(R.color.red_delete)
                .setText(R.string.Button_Delete)
                .setTextColor(Color.WHITE)
                .setWidth(ScreenUtil.dip2px(scheduleActivity, 70f))
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        rightMenu.addMenuItem(deleteItem);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult obj) {
        ScheduleListDisplayableScenarioResponse.ScenarioItem scenarioItem;
        Intent data;
        ActivityResult activityResult = (ActivityResult) obj;
        // Only a cancelled result leaves the current selection untouched; any other code, or a
        // null result, overwrites it.
        if (activityResult != null && activityResult.getResultCode() == Activity.RESULT_CANCELED) {
            return;
        }
        // A null result, or an intent without a "data" parcelable, sets the selected scenario to
        // null.
        if (activityResult == null) {
            scenarioItem = null;
        } else {
            int i = ScheduleActivity.defaultCode;
            scenarioItem = (data = activityResult.getData()) == null ? null : (ScheduleListDisplayableScenarioResponse.ScenarioItem) data.getParcelableExtra("data");
        }
        ScheduleActivity scheduleActivity = this.activity;
        scheduleActivity.selectedScenario = scenarioItem;
        TextView scenarioText = ((ActivityScheduleBinding) scheduleActivity.getBinding()).k;
        ScheduleListDisplayableScenarioResponse.ScenarioItem selectedScenario = scheduleActivity.selectedScenario;
        String scenarioName;
        // A missing scenario or missing name is shown as empty text instead of null.
        if (selectedScenario == null || (scenarioName = selectedScenario.getScenarioName()) == null) {
            scenarioName = "";
        }
        scenarioText.setText(scenarioName);
        scheduleActivity.updateScheduleState();
    }
}

/*
 * Handles clicks on the event tip screen's buttons, with the behaviour chosen by kind. Kind 0
 * closes the screen, first posting a CREATE_EVENT event on the default EventBus when the tip type
 * is publishSuc. Any other kind, for the types publishSuc or applySuc, checks the read and write
 * calendar permissions and then either shows a permission popup or adds the event to the calendar.
 * For any other tip type it just closes the screen.
 */
package com.torrozo.app.activity;

import android.view.View;

import com.torrozo.app.utils.PermissionUtils;
import com.torrozo.app.widget.PermissionPop;
import com.torrozo.app.widget.PermissionToSettingPop;

import org.greenrobot.eventbus.EventBus;
import app.event.EventFilter;

public final class EventTipClickListener implements View.OnClickListener {
    public final EventTipActivity activity;
    public final int kind;

    public EventTipClickListener(EventTipActivity eventTipActivity, int i) {
        this.kind = i;
        this.activity = eventTipActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        EventTipActivity eventTipActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = EventTipActivity.DEFAULT_FLAG3;
                if ("publishSuc".equals(eventTipActivity.type)) {
                    EventBus.getDefault().post(new EventFilter("CREATE_EVENT"));
                }
                eventTipActivity.finish();
                return;
            default:
                if ("publishSuc".equals(eventTipActivity.type) || "applySuc".equals(eventTipActivity.type)) {
                    String[] strArr = {"android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"};
                    int[] iArr = new int[2];
                    // Both statuses are collected first; the second loop then acts on the first
                    // permission whose status is 1, 2 or 3.
                    for (int i3 = 0; i3 < 2; i3++) {
                        iArr[i3] = PermissionUtils.INSTANCE.getAuthorizeStaus(eventTipActivity, strArr[i3]);
                    }
                    for (int i4 = 0; i4 < 2; i4++) {
                        int i5 = iArr[i4];
                        // Status 2 shows the go-to-settings popup, statuses 1 and 3 show the
                        // in-app request popup tagged event_tip_calendar, and any other value
                        // moves on to the next permission. For example, statuses {0, 2} skip the
                        // first and show the settings popup, while {0, 0} fall through to
                        // addToCalendar.
                        if (i5 != 1) {
                            if (i5 == 2) {
                                com.lxj.xpopup.core.PopupInfo xVar = new com.lxj.xpopup.core.PopupInfo();
                                PermissionToSettingPop permissionToSettingPop = new PermissionToSettingPop(eventTipActivity, strArr);
                                permissionToSettingPop.popupInfo = xVar;
                                permissionToSettingPop.show();
                                return;
                            } else if (i5 != 3) {
                                continue;
                            }
                        }
                        com.lxj.xpopup.core.PopupInfo xVar2 = new com.lxj.xpopup.core.PopupInfo();
                        PermissionPop permissionPop = new PermissionPop(eventTipActivity, strArr, "event_tip_calendar");
                        permissionPop.popupInfo = xVar2;
                        permissionPop.show();
                        return;
                    }
                    // Reached only when neither status is 1, 2 or 3; this branch does not call
                    // finish itself.
                    eventTipActivity.addToCalendar();
                    return;
                }
                eventTipActivity.finish();
                return;
        }
    }
}

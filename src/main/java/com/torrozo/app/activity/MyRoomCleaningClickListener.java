/*
 * Handles taps on the room cleaning screen by action code: close, open the extra-cleaning purchase
 * screen, or open a popup for switching reservations. The purchase path first builds an analytics
 * bundle. It logs that bundle to Firebase Analytics only on release builds when
 * SessionState.firstInstall is false. It then starts SteyPlusServiceActivity in every case. The
 * switch popup appears only when there is more than one reservation.
 */
package com.torrozo.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lxj.xpopup.core.BasePopupView;
import com.torrozo.app.MainClass;
import com.torrozo.app.R;
import com.torrozo.app.SessionAccessor;
import com.torrozo.app.SessionState;
import com.torrozo.app.databinding.ActivityMyRoomCleaningBinding;
import com.torrozo.app.utils.PackageUtil;
import com.torrozo.app.widget.SwitchCleanRoomPopup;

import java.util.ArrayList;
import java.util.List;

public final class MyRoomCleaningClickListener implements View.OnClickListener {
    public final MyRoomCleaningActivity activity;
    public final int action;

    public MyRoomCleaningClickListener(MyRoomCleaningActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int action = this.action;
        MyRoomCleaningActivity activity = this.activity;
        switch (action) {
            case 0: {
                int i = MyRoomCleaningActivity.DEFAULT_TAB;
                activity.finish();
                break;
            }
            case 1: {
                int i2 = MyRoomCleaningActivity.DEFAULT_TAB;
                boolean isRelease = PackageUtil.isRelease();
                String str = activity.reservationType;
                // bundleOf supplies the flow and page keys, and event and element are added
                // afterwards.
                Bundle bundle = com.google.android.gms.measurement.internal.CommonUtil.bundleOf("flow", "hskp", "page",
                        "my_room_cleaning");
                bundle.putString("event", "click");
                bundle.putString("element", "buy_more_cleanings_button");
                // reservation_type is added only when the activity's value is non-empty, so the
                // bundle never carries an empty value for it.
                if (!TextUtils.isEmpty(str)) {
                    bundle.putString("reservation_type", str);
                }
                SessionAccessor acc = SessionState.accessor;
                bundle.putString("project_code", SessionAccessor.getProjectCode());
                // Example: a debug build or a first install still builds the bundle but skips
                // logEvent, and navigation below still happens.
                if (!SessionState.firstInstall && isRelease) {
                    MainClass instance = MainClass.instance;
                    FirebaseAnalytics analytics = com.google.android.gms.measurement.internal.CommonUtil.analytics();
                    com.google.android.gms.measurement.internal.CommonUtil.putUserIdAndTime(bundle, "user_id", "update_time");
                    analytics.logEvent("my_rm_cln_pg_buy_more_cln_btn_clk", bundle);
                }
                activity.startActivity(new Intent(activity, SteyPlusServiceActivity.class));
                break;
            }
            default: {
                MyRoomCleaningActivity activity2 = this.activity;
                List list = activity2.reservationList;
                // A null list counts as size 0, so with zero or one reservation this tap does
                // nothing.
                if ((list != null ? list.size() : 0) > 1) {
                    com.lxj.xpopup.core.PopupInfo info = new com.lxj.xpopup.core.PopupInfo();
                    info.f = ((ActivityMyRoomCleaningBinding) activity2.getBinding()).j;
                    info.w = 1;
                    info.d = Boolean.FALSE;

                    ArrayList list2 = activity2.reservationList;
                    // sortedWith returns a new sorted copy, so reservationList keeps its own
                    // order. The popup also receives binding views ivArrow and s, the
                    // item_pop_switch row layout, and a RoomSwitchListener for the choice.
                    BasePopupView popup = new SwitchCleanRoomPopup(activity2,
                            list2 != null ? kotlin.collections.CollectionsKt.sortedWith(list2, new com.google.gson.internal.c_2(13)) : null,
                            ((ActivityMyRoomCleaningBinding) activity2.getBinding()).ivArrow,
                            ((ActivityMyRoomCleaningBinding) activity2.getBinding()).s,
                            R.layout.item_pop_switch,
                            new RoomSwitchListener(activity2));
                    // The prepared PopupInfo replaces the popup's own before show().
                    popup.popupInfo = info;
                    popup.show();
                    break;
                }
                break;
            }
        }
    }
}

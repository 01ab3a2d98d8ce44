/*
 * Dispatches clicks on the IoT room screen by the action code fixed at construction. Codes 0 to 3
 * log a Firebase Analytics event and then send a room-wide light or curtain command carrying the
 * current spaceId; results go back to the IotFragment through IotFragmentCallbacks. Codes 4 and 5
 * open booking screens, and 6 and 7 show a short popup and send a scene command. Any other code
 * opens ScheduleActivity. Session values are read from SessionAccessor and SessionState at click
 * time.
 */
package com.torrozo.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.torrozo.app.MainClass;
import com.torrozo.app.SessionAccessor;
import com.torrozo.app.SessionState;
import com.torrozo.app.activity.HotelListActivity;
import com.torrozo.app.activity.ScheduleActivity;
import com.torrozo.app.activity.MultiCallbackListener;
import com.torrozo.app.activity.WebViewActivity;
import com.torrozo.app.entity.DefaultEntity;
import com.torrozo.app.utils.LocalManageUtil;
import com.torrozo.app.utils.PackageUtil;
import com.torrozo.app.widget.IotByebyePop;
import com.torrozo.app.widget.IotGoodNightPop;

import app.api.ApiClient;

public final class IotClickListener implements View.OnClickListener {
    
    /**
     * Selects the branch in onClick. Values 0 to 7 have their own cases, and every other int,
     * negatives included, falls to the schedule screen.
     */
    public final int action;
    public final IotFragment fragment;

    public IotClickListener(IotFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    /**
     * Copies the fields into locals and switches once. Every case ends in return, so nothing runs
     * after the switch.
     */
    @Override
    public final void onClick(View view) {
        int action = this.action;
        IotFragment fragment = this.fragment;
        switch (action) {
            case 0: {
                // The release flag and project code are read before the analytics check, so they
                // are fetched even when no event is logged.
                boolean isRelease = PackageUtil.isRelease();
                String projectCode = SessionAccessor.getProjectCode();
                // The bundle starts from the flow and page key names with the values IOT and room,
                // then gains event, element and project_code keys below.
                Bundle params = com.google.android.gms.measurement.internal.CommonUtil.bundleOf("flow", "IOT", "page", "room");
                params.putString("event", "click");
                params.putString("element", "all_on_button");
                params.putString("project_code", projectCode);
                // Logs only on release builds and only when SessionState.firstInstall is false. A
                // debug build or a first install skips the event but still sends the command
                // below.
                if (!SessionState.firstInstall && isRelease) {
                    FirebaseAnalytics analytics = com.google.android.gms.measurement.internal.CommonUtil.analytics();
                    // CommonUtil receives the user_id and update_time key names on the bundle
                    // before logEvent sends it.
                    com.google.android.gms.measurement.internal.CommonUtil.putUserIdAndTime(params, "user_id", "update_time");
                    analytics.logEvent("rm_pg_lights_cd_all_on_btn_clk", params);
                }
                // A new ApiClient is made on each click; nothing is kept between clicks.
                ApiClient client = new ApiClient(20);
                String spaceId = SessionAccessor.getSpaceId();
                // The second IotFragmentCallbacks argument differs per branch: 4 here, then 1, 3
                // and 2 in the next three cases. Keep each code paired with its endpoint when
                // editing.
                IotFragmentCallbacks callback = new IotFragmentCallbacks(fragment, 4);
                // Every request branch below builds its error handler the same way.
                androidx.constraintlayout.core.state.NoOpErrorCallback errorHandler = new androidx.constraintlayout.core.state.NoOpErrorCallback(22);
                // The URL joins the gateway base, the /api/app prefix and the endpoint path with
                // concat. The JSON body is built from the spaceId key and the session's space ID.
                client.request("https://gateway.residence.example".concat("/api/app").concat("/home/iot/all-lights-on"),
                        callback, errorHandler, DefaultEntity.class,
                        com.google.android.gms.measurement.internal.CommonUtil.jsonBody(androidx.collection.a_2.r("spaceId", spaceId)),
                        true, true);
                // Each case returns directly, so no branch falls through to the next.
                return;
            }
            // Same flow as case 0, with the all-off element, event name and endpoint, and callback
            // code 1.
            case 1: {
                boolean isRelease = PackageUtil.isRelease();
                String projectCode = SessionAccessor.getProjectCode();
                Bundle params = com.google.android.gms.measurement.internal.CommonUtil.bundleOf("flow", "IOT", "page", "room");
                params.putString("event", "click");
                params.putString("element", "all_off_button");
                params.putString("project_code", projectCode);
                if (!SessionState.firstInstall && isRelease) {
                    FirebaseAnalytics analytics = com.google.android.gms.measurement.internal.CommonUtil.analytics();
                    com.google.android.gms.measurement.internal.CommonUtil.putUserIdAndTime(params, "user_id", "update_time");
                    analytics.logEvent("rm_pg_lights_cd_all_off_btn_clk", params);
                }
                ApiClient client = new ApiClient(20);
                String spaceId = SessionAccessor.getSpaceId();
                IotFragmentCallbacks callback = new IotFragmentCallbacks(fragment, 1);
                androidx.constraintlayout.core.state.NoOpErrorCallback errorHandler = new androidx.constraintlayout.core.state.NoOpErrorCallback(22);
                client.request("https://gateway.residence.example".concat("/api/app").concat("/home/iot/all-lights-off"),
                        callback, errorHandler, DefaultEntity.class,
                        com.google.android.gms.measurement.internal.CommonUtil.jsonBody(androidx.collection.a_2.r("spaceId", spaceId)),
                        true, true);
                return;
            }
            // Curtain version of the same flow, with the all-open element and endpoint and
            // callback code 3.
            case 2: {
                boolean isRelease = PackageUtil.isRelease();
                String projectCode = SessionAccessor.getProjectCode();
                Bundle params = com.google.android.gms.measurement.internal.CommonUtil.bundleOf("flow", "IOT", "page", "room");
                params.putString("event", "click");
                params.putString("element", "all_open_button");
                params.putString("project_code", projectCode);
                if (!SessionState.firstInstall && isRelease) {
                    FirebaseAnalytics analytics = com.google.android.gms.measurement.internal.CommonUtil.analytics();
                    com.google.android.gms.measurement.internal.CommonUtil.putUserIdAndTime(params, "user_id", "update_time");
                    analytics.logEvent("rm_pg_curtains_cd_all_opn_btn_clk", params);
                }
                ApiClient client = new ApiClient(20);
                String spaceId = SessionAccessor.getSpaceId();
                IotFragmentCallbacks callback = new IotFragmentCallbacks(fragment, 3);
                androidx.constraintlayout.core.state.NoOpErrorCallback errorHandler = new androidx.constraintlayout.core.state.NoOpErrorCallback(22);
                client.request("https://gateway.residence.example".concat("/api/app").concat("/home/iot/all-curtains-open"),
                        callback, errorHandler, DefaultEntity.class,
                        com.google.android.gms.measurement.internal.CommonUtil.jsonBody(androidx.collection.a_2.r("spaceId", spaceId)),
                        true, true);
                return;
            }
            // Closes all curtains with callback code 2; otherwise identical to case 2.
            case 3: {
                boolean isRelease = PackageUtil.isRelease();
                String projectCode = SessionAccessor.getProjectCode();
                Bundle params = com.google.android.gms.measurement.internal.CommonUtil.bundleOf("flow", "IOT", "page", "room");
                params.putString("event", "click");
                params.putString("element", "all_close_button");
                params.putString("project_code", projectCode);
                if (!SessionState.firstInstall && isRelease) {
                    FirebaseAnalytics analytics = com.google.android.gms.measurement.internal.CommonUtil.analytics();
                    com.google.android.gms.measurement.internal.CommonUtil.putUserIdAndTime(params, "user_id", "update_time");
                    analytics.logEvent("rm_pg_curtains_cd_all_cls_btn_clk", params);
                }
                ApiClient client = new ApiClient(20);
                String spaceId = SessionAccessor.getSpaceId();
                IotFragmentCallbacks callback = new IotFragmentCallbacks(fragment, 2);
                androidx.constraintlayout.core.state.NoOpErrorCallback errorHandler = new androidx.constraintlayout.core.state.NoOpErrorCallback(22);
                client.request("https://gateway.residence.example".concat("/api/app").concat("/home/iot/all-curtains-close"),
                        callback, errorHandler, DefaultEntity.class,
                        com.google.android.gms.measurement.internal.CommonUtil.jsonBody(androidx.collection.a_2.r("spaceId", spaceId)),
                        true, true);
                return;
            }
            // Booking flow. Unlike cases 0 to 3, the bundle has no project_code and no request is
            // sent. The analytics rule is the same, and then HotelListActivity opens.
            case 4: {
                boolean isRelease = PackageUtil.isRelease();
                Bundle params = com.google.android.gms.measurement.internal.CommonUtil.bundleOf("flow", "booking", "page", "room");
                params.putString("event", "click");
                params.putString("element", "book_now_button");
                if (!SessionState.firstInstall && isRelease) {
                    FirebaseAnalytics analytics = com.google.android.gms.measurement.internal.CommonUtil.analytics();
                    com.google.android.gms.measurement.internal.CommonUtil.putUserIdAndTime(params, "user_id", "update_time");
                    analytics.logEvent("rm_pg_bk_now_btn_clk", params);
                }
                fragment.startActivity(new Intent(fragment.getContext(), HotelListActivity.class));
                return;
            }
            // Opens the booking web page in WebViewActivity with the session's project ID appended
            // as the projectId query value.
            case 5: {
                LocalManageUtil util = LocalManageUtil.INSTANCE;
                String url;
                // Only an app language equal to zh picks the zh-CN page; any other value, null
                // included, picks en-US. For example, a language of fr with project ID 12 gives
                // the en-US page ending in projectId=12.
                if ("zh".equals(util.getAppLanguage(fragment.getContext()))) {
                    url = "https://www.residence.example/zh-CN/booking/booking-apartment?projectId="
                            .concat(SessionAccessor.getProjectId());
                } else {
                    url = "https://www.residence.example/en-US/booking/booking-apartment?projectId="
                            .concat(SessionAccessor.getProjectId());
                }
                // The finished URL travels as the url extra.
                fragment.startActivity(new Intent(fragment.getContext(), WebViewActivity.class).putExtra("url", url));
                return;
            }
            // Good-night scene: shows IotGoodNightPop, which dismisses itself after 3000 ms, and
            // sends the scene request at once without waiting for the popup.
            case 6: {
                fragment.getContext();
                PopupInfo popupInfo = new PopupInfo();
                popupInfo.K = true;
                BasePopupView popupView = new IotGoodNightPop(fragment.getContext());
                popupView.popupInfo = popupInfo;
                popupView.show().delayDismiss(3000L);
                ApiClient client = new ApiClient(20);
                String spaceId = SessionAccessor.getSpaceId();
                // Scene requests use MultiCallbackListener, built without a reference to the
                // fragment, instead of IotFragmentCallbacks.
                MultiCallbackListener callback = new MultiCallbackListener(26);
                androidx.constraintlayout.core.state.NoOpErrorCallback errorHandler = new androidx.constraintlayout.core.state.NoOpErrorCallback(22);
                client.request("https://gateway.residence.example".concat("/api/app").concat("/home/iot/good-night"),
                        callback, errorHandler, DefaultEntity.class,
                        com.google.android.gms.measurement.internal.CommonUtil.jsonBody(androidx.collection.a_2.r("spaceId", spaceId)),
                        true, true);
                return;
            }
            // Leaving scene: same steps as case 6 with IotByebyePop and the im-leaving endpoint.
            // Neither scene case logs an analytics event.
            case 7: {
                fragment.getContext();
                PopupInfo popupInfo = new PopupInfo();
                popupInfo.K = true;
                BasePopupView popupView = new IotByebyePop(fragment.getContext());
                popupView.popupInfo = popupInfo;
                // Dismisses after the same 3000 ms as the good-night popup.
                popupView.show().delayDismiss(3000L);
                ApiClient client = new ApiClient(20);
                String spaceId = SessionAccessor.getSpaceId();
                MultiCallbackListener callback = new MultiCallbackListener(26);
                androidx.constraintlayout.core.state.NoOpErrorCallback errorHandler = new androidx.constraintlayout.core.state.NoOpErrorCallback(22);
                client.request("https://gateway.residence.example".concat("/api/app").concat("/home/iot/im-leaving"),
                        callback, errorHandler, DefaultEntity.class,
                        com.google.android.gms.measurement.internal.CommonUtil.jsonBody(androidx.collection.a_2.r("spaceId", spaceId)),
                        true, true);
                return;
            }
            // Any action outside 0 to 7 opens ScheduleActivity.
            default:
                fragment.startActivity(new Intent(fragment.getContext(), ScheduleActivity.class));
                return;
        }
    }
}

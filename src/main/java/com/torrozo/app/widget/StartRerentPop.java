/*
 * Confirmation popup for starting a rerent, with a "not ready" button and a confirm button. Both
 * button handlers first build an analytics bundle with the flow, page, clicked element and the
 * start/end values, and log it only when analytics is not disabled and PackageUtil.isRelease() is
 * true. "Not ready" then just dismisses the popup. Confirm shows a progress indicator and posts
 * the ids as JSON to one of two endpoints, chosen by whether `from` is "home". On success the
 * progress is hidden, the popup closes and two EventBus events are posted. On failure only the
 * progress is hidden and the popup stays open.
 */
package com.torrozo.app.widget;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lxj.xpopup.core.CenterPopupView;
import com.torrozo.app.MainClass;
import com.torrozo.app.R;
import com.torrozo.app.SessionState;
import com.torrozo.app.entity.DefaultEntity;
import com.torrozo.app.utils.PackageUtil;
import com.torrozo.app.utils.UiUtils;

import app.event.RerentCancelledEvent;
import app.event.StartRerentSuccessEvent;
import app.api.ApiClient;

import java.util.HashMap;

import org.json.JSONObject;

public class StartRerentPop extends CenterPopupView {

    Context context;
    TextView tv_cancel, tv_confirm;
    /**
     * startOn and endOn only feed the analytics bundles, the three ids go into the request body,
     * and `from` picks the endpoint.
     */
    private final String reservationId, rerentId,projectId,from,startOn,endOn;

    public StartRerentPop(Context context, String startOn,String endOn, String reservationId, String rerentId, String projectId, String from) {
        super(context);
        this.context = context;
        this.reservationId = reservationId;
        this.rerentId = rerentId;
        this.projectId = projectId;
        this.from = from;
        this.startOn = startOn;
        this.endOn = endOn;

    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_start_rerent;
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
        // The integer tag decides the handler in the listener's switch: 0 means "not ready" and 1
        // means confirm.
        tv_cancel.setOnClickListener(new StartRerentClickListener(this,0));
        tv_confirm.setOnClickListener(new StartRerentClickListener(this,1));
    }
    /**
     * Holds the popup and an index instead of being an anonymous class; an index other than 0 or 1
     * makes a click do nothing.
     */
    public static class StartRerentClickListener implements View.OnClickListener{
        private final int viewID ;
        private final StartRerentPop frag;
        StartRerentClickListener(StartRerentPop frag, int viewID){
            this.frag = frag;
            this.viewID = viewID;
        }
        @Override
        public void onClick(View v) {
            switch (this.viewID){
                case 0:
                    frag.onNotReadyClick(v);
                    break;
                case 1:
                    frag.onConfirmClick(v);
                    break;
            }
        }
    }

    private void onNotReadyClick(View v) {
        boolean debug = PackageUtil.isRelease();
        Bundle eventBundle;
        String startOn = this.startOn;
        String endOn = this.endOn;
        // The bundle starts with the flow and page pairs; the click details and the date range are
        // added to it afterwards.
        eventBundle = com.google.android.gms.measurement.internal.CommonUtil.bundleOf("flow", "rerent", "page", "start_rerent");
        eventBundle.putString("event", "click");
        eventBundle.putString("element", "not_ready_button");
        eventBundle.putString("start_on", startOn);
        eventBundle.putString("end_on", endOn);
        SessionState.Companion state = SessionState.Companion;
        // only log analytics in release builds while tracking is enabled
        if(!state.getAnalyticsDisabled() && debug){
            MainClass mainClass = MainClass.instance;
            FirebaseAnalytics fbUtil = com.google.android.gms.measurement.internal.CommonUtil.analytics();
            // Called with the key names user_id and update_time on the same bundle, just before it
            // is logged.
            com.google.android.gms.measurement.internal.CommonUtil.putUserIdAndTime(eventBundle, "user_id", "update_time");
            fbUtil.logEvent("start_rrnt_pg_not_ready_btn_clk", eventBundle);
        }
        // Dismissal happens whether or not the event was logged, so turning analytics off never
        // blocks closing.
        dismiss();
    }
    private void onConfirmClick(View v) {
        startRerent();
    }
    private void startRerent() {
        // Every path out of the request hides this again through UiUtils.cancel(), in the success
        // handlers and in both failure lambdas.
        UiUtils.showProgress(context);
        boolean debug = PackageUtil.isRelease();
        Bundle eventBundle;
        String startOn = this.startOn;
        String endOn = this.endOn;
        eventBundle = com.google.android.gms.measurement.internal.CommonUtil.bundleOf("flow", "rerent", "page", "start_rerent");
        eventBundle.putString("event", "click");
        eventBundle.putString("element", "start_rerent_button");
        eventBundle.putString("start_on", startOn);
        eventBundle.putString("end_on", endOn);
        SessionState.Companion state = SessionState.Companion;
        if(!state.getAnalyticsDisabled() && debug){
            MainClass mainClass = MainClass.instance;
            FirebaseAnalytics fbUtil = com.google.android.gms.measurement.internal.CommonUtil.analytics();
            com.google.android.gms.measurement.internal.CommonUtil.putUserIdAndTime(eventBundle, "user_id", "update_time");
            fbUtil.logEvent("rrnt_start_rrnt_pg_start_rrnt_btn_clk", eventBundle);
        }

        // A null `from` fails this check, so it takes the /me/rerent/start branch.
        if ("home".equals(from)) {
            // The home endpoint expects the rerent id under reservationRerentId, while the other
            // branch sends it under rerentId; projectId is added to the map before it is turned
            // into JSON.
            HashMap map = androidx.collection.a_2.s(
                    "reservationRerentId",
                    rerentId,
                    "reservationId",
                    reservationId
            );
            map.put("projectId", projectId);
            // The failure callback only hides the progress and does not dismiss, so the confirm
            // button stays usable for another attempt.
            new ApiClient(20).postRequest(
                    "https://gateway.example".concat("/api/app").concat("/hotel/daily-updates/express-rerent-start"),
                    data -> handleHomeRerentSucceeded(data),
                    data -> UiUtils.cancel(),
                    DefaultEntity.class,
                    new JSONObject(map).toString(),
                    true,
                    true
            );
        } else {
            HashMap map = androidx.collection.a_2.s(
                    "rerentId",
                    rerentId,
                    "reservationId",
                    reservationId
            );
            map.put("projectId", projectId);
            new ApiClient(20).postRequest(
                    "https://gateway.example".concat("/api/app").concat("/me/rerent/start"),
                    data -> handleRerentSucceeded(data),
                    data -> UiUtils.cancel(),
                    DefaultEntity.class,
                    new JSONObject(map).toString(),
                    true,
                    true
            );
        }
    }

    /**
     * The response body is not read; any success reply hides the progress, closes the popup, then
     * posts StartRerentSuccessEvent(-1) followed by RerentCancelledEvent.
     */
    private void handleRerentSucceeded(DefaultEntity data) {
        UiUtils.cancel();
        dismiss();
        EventBus.getDefault().post(new StartRerentSuccessEvent(-1));
        EventBus.getDefault().post(new RerentCancelledEvent());
    }
    /**
     * Does the same steps as handleRerentSucceeded, but is reached from the home endpoint's
     * request.
     */
    private void handleHomeRerentSucceeded(DefaultEntity data) {
        UiUtils.cancel();
        dismiss();
        EventBus.getDefault().post(new StartRerentSuccessEvent(-1));
        EventBus.getDefault().post(new RerentCancelledEvent());
    }

    /**
     * The static helpers forward to the private handlers: "First" maps to not-ready and the home
     * success, "Second" maps to confirm and the other success.
     */
    static void onFirstButtonClick(StartRerentPop pop, View v) {
        pop.onNotReadyClick(v);
    }

    static void onSecondButtonClick(StartRerentPop pop, View v) {
        pop.onConfirmClick(v);
    }

    static void onFirstData(StartRerentPop pop, DefaultEntity data) {
        pop.handleHomeRerentSucceeded(data);
    }

    static void onSecondData(StartRerentPop pop, DefaultEntity data) {
        pop.handleRerentSucceeded(data);
    }

    /** The start request's failure: nothing happens here. */
    static void onFirstError(DefaultEntity data) {
    }

    /**
     * Also has an empty body; hiding the progress after a failed request is done by the lambdas
     * passed to postRequest.
     */
    static void onSecondError(DefaultEntity data) {
    }
}

/*
 * Shows a centred confirmation dialog for cancelling a rerent. The cancel button only closes the
 * dialog. The confirm button shows a progress view, may log an analytics click, and posts the
 * rerent, reservation and project ids as JSON to the cancel endpoint. The response handler closes
 * the progress view. On success it closes the dialog, posts RerentCancelledEvent and shows a
 * success toast. Otherwise it shows an error toast and leaves the dialog open. The two static
 * helpers lead into the same success and failure paths.
 */
package com.torrozo.app.widget;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.hjq.toast.Toaster;
import com.lxj.xpopup.core.CenterPopupView;
import com.torrozo.app.MainClass;
import com.torrozo.app.R;
import com.torrozo.app.SessionAccessor;
import com.torrozo.app.SessionState;
import com.torrozo.app.entity.DefaultEntity;
import com.torrozo.app.entity.RerentCommonResponse;
import com.torrozo.app.utils.PackageUtil;
import com.torrozo.app.utils.UiUtils;

import app.api.ApiClient;
import app.event.RerentCancelledEvent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CancelRerentPop extends CenterPopupView {
    Context context;
    TextView tv_cancel, tv_confirm;

    /**
     * The three ids are stored at construction and sent unchanged in the request body. startOn and
     * endOn are used only in the analytics bundle.
     */
    private final String reservationId;
    private final String rerentId;
    private final String projectId;
    private final String startOn;
    private final String endOn;

    public CancelRerentPop(@NonNull Context context, String startOn, String endOn, String reservationId, String rerentId, String projectId) {
        super(context);
        this.context = context;
        this.reservationId = reservationId;
        this.rerentId = rerentId;
        this.projectId = projectId;
        this.startOn = startOn;
        this.endOn = endOn;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_cancel_rerent;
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

        tv_cancel.setOnClickListener(v -> handleCancel(v));
        tv_confirm.setOnClickListener(v -> handleConfirm(v));

    }

    void handleCancel(View v){
        dismiss();
    }


    void handleConfirm(View v){
        // The progress shown here is closed by UiUtils.cancel in handleRerentCancelResponse or in
        // the error callback below, which also dismisses the popup.
        UiUtils.showProgress(context);

        // The analytics event needs both a release build and analytics not being disabled. In any
        // other case the bundle is built but never sent, while the cancel request still goes out.
        boolean release = PackageUtil.isRelease();
        Bundle bundle = com.google.android.gms.measurement.internal.CommonUtil.bundleOf("flow", "rerent", "page", "my_rerent");
        bundle.putString("event", "click");
        bundle.putString("element", "confirm_button");
        bundle.putString("start_on", startOn);
        bundle.putString("end_on", endOn);
        SessionState state = SessionState.instance;
        if (!SessionAccessor.Companion.getAnalyticsDisabled() && release) {
            MainClass app = MainClass.instance;
            FirebaseAnalytics analytics = com.google.android.gms.measurement.internal.CommonUtil.analytics();
            // Adds the user id and time entries to the bundle under the given keys before it is
            // logged.
            com.google.android.gms.measurement.internal.CommonUtil.putUserIdAndTime(bundle, "user_id", "update_time");
            analytics.logEvent("my_rr_pg_rr_crd_cxl_cfm_p_cfm_btn_clk", bundle);
        }

        ApiClient client = new ApiClient(20);

        // The error callback closes the progress and the popup. Its toast comes from the client.
        client.request("https://gateway.example".concat("/api/app").concat("/me/rerent/cancel"),
                    this::handleRerentCancelResponse,
                    entity -> {
                        UiUtils.cancel();
                        // This failure path closes the popup, so a failed request ends the dialog.
                        // A response that arrives but reports failure keeps it open.
                        dismiss();
                    },
                    RerentCommonResponse.class,
                    getCancelRerentParams(rerentId, reservationId),
                    true,
                    true );
    }

    /**
     * Builds the request body from a HashMap, so the key order in the JSON is not fixed. The two
     * ids come in as arguments, while projectId is read from the field.
     */
    @NonNull
    private String getCancelRerentParams(String rerentId, String reservationId) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("rerentId", rerentId);
        paramMap.put("reservationId", reservationId);
        paramMap.put("projectId", projectId);
        return new JSONObject(paramMap).toString();
    }

    /**
     * Gives the same handling as the method reference passed to the request in handleConfirm.
     */
    static void onRerentCancelResponse(CancelRerentPop pop, RerentCommonResponse result) {
        pop.handleRerentCancelResponse(result);
    }

    /** The cancel request's failure: the popup closes, as handleConfirm's error callback does. */
    static void onEntityReceived(CancelRerentPop pop, DefaultEntity entity) {
        pop.dismiss();
    }

    private void handleRerentCancelResponse(RerentCommonResponse result) {
        UiUtils.cancel();
        // Success needs non-null data with isSuccess true. A null data object is handled like a
        // failure: the error toast shows and the dialog stays open.
        if(result.getData() != null && result.getData().isSuccess()){
            dismiss();
            EventBus.getDefault().post(new RerentCancelledEvent());
            // Toaster.setView is a static setting, so the success toast uses toast_layout_3. Any
            // other toast shown within the next 500 ms does as well, until the delayed task sets
            // toast_layout_2 again.
            Toaster.setView(R.layout.toast_layout_3);
            Toaster.show(context.getString(R.string.Rerent_CancelRerentPop_CancelSuccessToast));
            // The handler is tied to the main looper, so the layout reset runs on the UI thread
            // whatever thread the response arrives on.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    Toaster.setView(R.layout.toast_layout_2);
                }
            }, 500);
        }else {
            Toaster.showLong(context.getString(R.string.Rerent_CancelRerentPop_CancelErrorToast));
        }
    }



}

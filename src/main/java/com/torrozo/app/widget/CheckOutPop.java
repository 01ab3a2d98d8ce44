/*
 * Shows a centred confirmation dialog for express check-out. The "not ready" button only closes
 * the dialog. The check-out button shows a progress view and posts reservationId and projectId as
 * a JSON body to the express-check-out endpoint. Both the success and error callbacks close the
 * progress view and dismiss the dialog, but only success posts a CheckOutSuccessEvent, so
 * subscribers learn of a check-out only when it worked.
 */
package com.torrozo.app.widget;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.torrozo.app.R;
import com.torrozo.app.entity.DefaultEntity;
import com.torrozo.app.utils.UiUtils;

import app.api.ApiClient;
import callback.DataCallback;
import callback.ErrorCallback;
import app.event.CheckOutSuccessEvent;

import java.util.HashMap;

public class CheckOutPop extends CenterPopupView {
    Context context;
    /**
     * The field names differ from the layout ids: btn_not_ready is bound to tv_cancel and
     * btn_check_out to tv_confirm.
     */
    TextView btn_not_ready, btn_check_out;

    private final String reservationId;
    private final String projectId;

    public CheckOutPop(Context context, String reservationId, String projectId) {
        super(context);
        this.context = context;
        this.reservationId = reservationId;
        this.projectId = projectId;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_check_out;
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
        btn_not_ready = findViewById(R.id.tv_cancel);
        btn_check_out = findViewById(R.id.tv_confirm);

        btn_not_ready.setOnClickListener(v -> handleNotReady(v));
        btn_check_out.setOnClickListener(v -> handleCheckOut(v));

    }


    void handleNotReady(View v){
        dismiss();
    }

    void handleCheckOut(View v){
        checkout();
    }

    /**
     * The progress view opened here stays up until one of the two callbacks below calls
     * UiUtils.cancel. Both callbacks must keep doing so, or the progress view stays on screen.
     */
    private void checkout() {
        UiUtils.showProgress(context);
        // On success the progress is closed, the popup dismissed, and a CheckOutSuccessEvent(-1)
        // handed to EventBus.getDefault().e. On error the progress is closed and the popup dismissed.
        ApiClient client = new ApiClient(20);
        client.request("https://gateway.example".concat("/api/app").concat("/app/daily-updates/express-check-out"),
            new DataCallback<DefaultEntity>() {
                @Override
                public void onData(DefaultEntity result) {
                    UiUtils.cancel();
                    dismiss();

                    EventBus.getDefault().post(new CheckOutSuccessEvent(-1));
                }
            },
            new ErrorCallback<DefaultEntity>() {
                @Override
                public void onError(DefaultEntity result) {
                    // The error path shows no toast of its own and posts no event, so the only
                    // visible result here is the dialog closing.
                    UiUtils.cancel();
                    dismiss();
                }
            },
                DefaultEntity.class,
                com.google.android.gms.measurement.internal.CommonUtil.jsonBody(getCheckOutParams()),
                true,
                true
        );
    }

    /**
     * Returns a new map on each call holding the two ids stored at construction. checkout passes
     * it through CommonUtil.jsonBody to form the request body.
     */
    @NonNull
    private HashMap<String, String> getCheckOutParams() {
        HashMap<String, String> map = new HashMap<>();
        map.put("reservationId", reservationId);
        map.put("projectId", projectId);
        return map;
    }


}

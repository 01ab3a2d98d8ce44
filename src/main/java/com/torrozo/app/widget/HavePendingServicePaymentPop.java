/*
 * Shows a centered popup for a pending payment on a service bill, offering refresh and cancel
 * against the service endpoints with projectId and paymentId. Both actions show a progress
 * indicator and hide it in every callback. The refreshed status goes to
 * HavePendingHotelPaymentPop.onPaymentStatus, so the paid and canceled outcomes, their toasts and
 * the success event are shared with the hotel popup.
 */
package com.torrozo.app.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.MapUtil;

import app.api.ApiClient;
import callback.DataCallback;
import callback.ErrorCallback;
import com.google.android.gms.measurement.internal.TextUtil;
import com.lxj.xpopup.core.CenterPopupView;
import com.torrozo.app.R;
import com.torrozo.app.entity.DefaultEntity;
import com.torrozo.app.entity.SteyPlusGetBillPaymentResponse;
import com.torrozo.app.utils.UiUtils;

public class HavePendingServicePaymentPop extends CenterPopupView {

    /**
     * Used for the progress indicator; the shared status handler reads the popup's own
     * getContext() instead.
     */
    Context context;
    TextView tv_refresh;
    TextView tv_cancel;
    private final String paymentId;
    private final String projectId;



    public HavePendingServicePaymentPop(@NonNull Context context, String paymentId,String projectId) {
        super(context);
        this.context=context;
        this.paymentId=paymentId;
        this.projectId=projectId;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_have_pending_payment;
    }

    @Override
    public int getMaxWidth() {
        return 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        tv_refresh = findViewById(R.id.tv_refresh);
        tv_cancel=findViewById(R.id.tv_cancel);
        tv_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshThisPayment();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelThisPayment();
            }
        });
    }

    private void cancelThisPayment(){
        UiUtils.showProgress(context);
        ApiClient client=new ApiClient(20);
        // Only a successful cancel closes the popup; an error only hides the progress.
        client.request("https://gateway.example".concat("/api/app").concat("/stey-plus/service/cancel-bill-payment"), new DataCallback<DefaultEntity>() {
            @Override
            public void onData(DefaultEntity data) {
                UiUtils.cancel();
                dismiss();
            }
        }, new ErrorCallback<DefaultEntity>() {
            @Override
            public void onError(DefaultEntity error) {
                UiUtils.cancel();
            }
        }, DefaultEntity.class, TextUtil.toJson(MapUtil.mapOf("projectId", projectId, "paymentId", paymentId)), true, true);
    }

    private void refreshThisPayment(){
        UiUtils.showProgress(context);
        ApiClient client=new ApiClient(20);
        // The call takes projectId before paymentId.
        client.getSteyPlusBillPayment(projectId,paymentId, new DataCallback<SteyPlusGetBillPaymentResponse>() {
            @Override
            public void onData(SteyPlusGetBillPaymentResponse data) {
                UiUtils.cancel();
                // A response without data gives a null status, which the shared handler matches to
                // neither branch, so the popup stays open for another try.
                HavePendingHotelPaymentPop.onPaymentStatus(HavePendingServicePaymentPop.this,
                        data.getData() != null ? data.getData().getStatus() : null);
            }
        }, new ErrorCallback<DefaultEntity>() {
            @Override
            public void onError(DefaultEntity error) {
                UiUtils.cancel();
            }
        });
    }
}

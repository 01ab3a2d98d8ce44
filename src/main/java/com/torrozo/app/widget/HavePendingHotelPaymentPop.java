/*
 * Shows a centered popup for a booking bill payment that is still pending. Refresh fetches the
 * payment by projectId and paymentId, and cancel posts both ids to the booking cancel endpoint.
 * Both actions show a progress indicator first and hide it in every success and error callback.
 * The fetched status goes to the static onPaymentStatus, which accepts any CenterPopupView and is
 * also called by HavePendingServicePaymentPop, so a change there affects both popups.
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
import com.hjq.toast.Toaster;
import org.greenrobot.eventbus.EventBus;
import com.google.android.gms.measurement.internal.TextUtil;
import com.lxj.xpopup.core.CenterPopupView;
import com.torrozo.app.R;
import com.torrozo.app.entity.DefaultEntity;
import com.torrozo.app.entity.GetBillPaymentResponse;
import com.torrozo.app.utils.UiUtils;

public class HavePendingHotelPaymentPop extends CenterPopupView {

    Context context;
    TextView tv_refresh;
    TextView tv_cancel;
    private final String paymentId;
    private final String projectId;



    public HavePendingHotelPaymentPop(@NonNull Context context, String paymentId,String projectId) {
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
        // Only a successful cancel dismisses the popup; after an error it stays open with its
        // refresh and cancel buttons.
        client.request("https://gateway.example".concat("/api/app").concat("/me/booking/cancel-bill-payment"), new DataCallback<DefaultEntity>() {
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
        client.getBillPayment(projectId,paymentId, new DataCallback<GetBillPaymentResponse>() {
            @Override
            public void onData(GetBillPaymentResponse data) {
                // The progress is hidden before the status is examined, so it disappears whatever
                // the status turns out to be.
                UiUtils.cancel();
                // HavePendingHotelPaymentPop.this names the popup, because a plain this here would
                // be the anonymous callback.
                onPaymentStatus(HavePendingHotelPaymentPop.this, data.getData().getStatus());
            }
        }, new ErrorCallback<DefaultEntity>() {
            @Override
            public void onError(DefaultEntity error) {
                UiUtils.cancel();
            }
        });
    }

    /**
     * Paid or canceled meanwhile, a pending-payment popup closes, as the other pending-payment
     * popups do. Any other status leaves it open for another refresh or a cancel.
     */
    static void onPaymentStatus(CenterPopupView pop, String status) {
        // The comparison calls equals on the literal, so a null status, such as
        // HavePendingServicePaymentPop passes when data is absent, matches neither branch without
        // throwing.
        if ("paid".equals(status)) {
            pop.dismiss();
            // The text comes from pop.getContext() rather than a stored field, because the helper
            // only knows the base popup type.
            Toaster.show(pop.getContext().getString(R.string.Booking_PaymentSuccessfulLabel));
            // The event goes on the default EventBus instance.
            TextUtil.postSuccessEvent(EventBus.getDefault());
        } else if ("canceled".equals(status)) {
            Toaster.show(pop.getContext().getString(R.string.Booking_PaymentCanceledToast));
            pop.dismiss();
        }
    }
}

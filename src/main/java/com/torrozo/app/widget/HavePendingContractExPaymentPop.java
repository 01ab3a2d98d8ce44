/*
 * Shows a centered popup for a contract extension whose payment is still pending, with a refresh
 * and a cancel action wired in onCreate. Refresh looks the extension up by extensionId, and cancel
 * posts projectId and paymentId to the cancel-payment endpoint. Both actions show a progress
 * indicator first, and each callback path hides it through UiUtils.cancel. The static handlers
 * receive the popup and read its context and paymentType fields directly. A paid status dismisses
 * the popup, canceled toasts and dismisses, and any other status leaves it open.
 */
package com.torrozo.app.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.MapUtil;

import app.api.ApiClient;
import org.greenrobot.eventbus.EventBus;
import callback.DataCallback;
import callback.ErrorCallback;
import com.google.android.gms.measurement.internal.TextUtil;
import com.hjq.toast.Toaster;
import com.lxj.xpopup.core.CenterPopupView;
import com.torrozo.app.R;
import com.torrozo.app.activity.PaymentSuccessActivity;
import com.torrozo.app.entity.ContractExtensionGetResponse;
import com.torrozo.app.entity.DefaultEntity;
import com.torrozo.app.utils.UiUtils;

public class HavePendingContractExPaymentPop extends CenterPopupView {

    /**
     * Kept on the popup because the static handler reaches it as pop.context to show toasts and
     * start the success activity.
     */
    Context context;
    TextView tv_refresh;
    TextView tv_cancel;
    /**
     * Read only by the refresh lookup; the cancel body uses projectId and paymentId instead.
     */
    private final String extensionId;
    private final String projectId;
    private final String paymentId;
    /**
     * Decides the paid outcome: a non-empty value opens PaymentSuccessActivity with it as an
     * extra, while null or empty falls back to a toast and a success event.
     */
    private final String paymentType;



    public HavePendingContractExPaymentPop(@NonNull Context context,String extensionId, String projectId,String paymentId,String paymentType) {
        super(context);
        this.context=context;
        this.extensionId=extensionId;
        this.projectId=projectId;
        this.paymentId=paymentId;
        this.paymentType=paymentType;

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
        // Only a successful response closes the popup; an error goes to onContractExtensionError,
        // which just hides the progress so the user can try again.
        client.request("https://gateway.example".concat("/api/app").concat("/me/contract/extension/cancel-payment"), new DataCallback<DefaultEntity>() {
            @Override
            public void onData(DefaultEntity data) {
                UiUtils.cancel();
                dismiss();
            }
        }, new ErrorCallback<DefaultEntity>() {
            @Override
            public void onError(DefaultEntity error) {
                onContractExtensionError(error);
            }
        }, DefaultEntity.class, TextUtil.toJson(MapUtil.mapOf("projectId", projectId, "paymentId", paymentId)), true, true);
    }

    private void refreshThisPayment(){
        UiUtils.showProgress(context);
        ApiClient client=new ApiClient(20);
        // The lambda passes this popup along so the static handler can dismiss it and read its
        // private fields.
        client.getContractExtension(extensionId,true, data -> onContractExtensionLoaded(this, data), new ErrorCallback<DefaultEntity>() {
            @Override
            public void onError(DefaultEntity error) {
                onContractExtensionError(error);
            }
        });
    }

    /** The extension status arrived, as refreshThisPayment's callback handles it. */
    static void onContractExtensionLoaded(HavePendingContractExPaymentPop pop, ContractExtensionGetResponse data) {
        UiUtils.cancel();
        // Status matching is exact and case-sensitive, so "PAID" or "pending" matches neither
        // branch: the progress is hidden and the popup stays.
        if ("paid".equals(data.getData().getStatus())) {
            pop.dismiss();
            // TextUtils.isEmpty is true for both null and "", so either one takes the
            // toast-and-event branch.
            if (!TextUtils.isEmpty(pop.paymentType)) {
                pop.context.startActivity(new Intent(pop.context, PaymentSuccessActivity.class).putExtra("paymentType", pop.paymentType).putExtra("amount", data.getData().getAmount()));
            } else {
                Toaster.show(pop.context.getString(R.string.Booking_PaymentSuccessfulLabel));
                TextUtil.postSuccessEvent(EventBus.getDefault());
            }
        } else if ("canceled".equals(data.getData().getStatus())) {
            Toaster.show(pop.context.getString(R.string.Booking_PaymentCanceledToast));
            pop.dismiss();
        }
    }

    /** A failed status lookup or cancel: the progress is hidden. */
    static void onContractExtensionError(DefaultEntity entity) {
        // The error entity is not read, nothing is toasted and the popup stays open.
        UiUtils.cancel();
    }
}

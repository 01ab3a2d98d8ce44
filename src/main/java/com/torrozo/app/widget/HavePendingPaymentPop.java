/*
 * Shows a centered popup for an invoice bill payment still pending, which refreshes the payment
 * detail or cancels it against the invoice endpoint. It handles results inline and reacts to the
 * screen hosting it: after a cancel, a PayInvoiceActivity host gets a toast and an
 * InvoiceDetailActivity host gets ShowSuccessPopData(0) on the default EventBus. A refresh that
 * finds the payment paid opens PaymentSuccessActivity when paymentType is non-empty; otherwise it
 * toasts and posts ShowSuccessPopData with no argument. A canceled status toasts and dismisses,
 * and every request shows progress first and hides it in each callback.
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
import com.torrozo.app.activity.InvoiceDetailActivity;
import com.torrozo.app.activity.PayInvoiceActivity;
import com.torrozo.app.activity.PaymentSuccessActivity;
import com.torrozo.app.entity.DefaultEntity;
import com.torrozo.app.entity.PaymentStatusEntity;
import com.torrozo.app.utils.UiUtils;
import app.event.ShowSuccessPopData;

public class HavePendingPaymentPop extends CenterPopupView {

    /**
     * Its runtime type is checked after a cancel to choose the follow-up, so the popup must be
     * built with the hosting activity for those branches to run.
     */
    Context context;
    TextView tv_refresh;
    TextView tv_cancel;
    private final String paymentId;
    private final String projectId;
    private final String paymentType;



    public HavePendingPaymentPop(@NonNull Context context, String paymentId, String projectId, String paymentType) {
        super(context);
        this.context=context;
        this.paymentId=paymentId;
        this.projectId=projectId;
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
        // The body names the payment apartmentBillPaymentId rather than paymentId, alongside
        // projectId.
        client.request("https://gateway.example".concat("/api/app").concat("/me/invoice/cancel-bill-payment"), new DataCallback<DefaultEntity>() {
            @Override
            public void onData(DefaultEntity data) {
                UiUtils.cancel();
                dismiss();
                // Any other host gets only the dismissal, with no toast or event.
                if(context instanceof PayInvoiceActivity) {
                    Toaster.show(context.getString(R.string.Booking_PaymentCanceledToast));
                }
                else if(context instanceof InvoiceDetailActivity) {
                    EventBus.getDefault().post(new ShowSuccessPopData(0));
                }
            }
        }, new ErrorCallback<DefaultEntity>() {
            @Override
            public void onError(DefaultEntity error) {
                UiUtils.cancel();
            }
        }, DefaultEntity.class, TextUtil.toJson(MapUtil.mapOf("apartmentBillPaymentId", paymentId, "projectId", projectId)), true, true);
    }

    private void refreshThisPayment(){
        UiUtils.showProgress(context);
        ApiClient client=new ApiClient(20);
        // The arguments go paymentId first, then projectId, the reverse of the hotel popup's
        // getBillPayment call.
        client.getBillPaymentDetail(paymentId,projectId, new DataCallback<PaymentStatusEntity>() {
            @Override
            public void onData(PaymentStatusEntity data) {
                UiUtils.cancel();
                // A null response or null data only hides the progress and leaves the popup as it
                // is, as does any status other than paid or canceled.
                if(data!=null) {
                    if(data.getData()!=null) {
                        if ("paid".equals(data.getData().getStatus())) {
                            // Null and empty both take the toast branch, so a popup built with ""
                            // shows the toast and posts the event instead of opening the success
                            // screen.
                            if (!TextUtils.isEmpty(paymentType)) {
                                context.startActivity(new Intent(context, PaymentSuccessActivity.class).putExtra("paymentType", paymentType).putExtra("amount", data.getData().getAmount()));
                            } else {
                                Toaster.show(context.getString(R.string.Booking_PaymentSuccessfulLabel));
                                EventBus.getDefault().post(new ShowSuccessPopData());
                            }
                        } else if ("canceled".equals(data.getData().getStatus())) {
                            Toaster.show(context.getString(R.string.Booking_PaymentCanceledToast));
                            dismiss();
                        }
                    }
                }
            }
        }, new ErrorCallback<DefaultEntity>() {
            @Override
            public void onError(DefaultEntity error) {
                UiUtils.cancel();
            }
        });
    }
}

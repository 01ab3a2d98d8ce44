/*
 * Receives the server's payment-creation result for an invoice and starts the payment flow that
 * the type selects. Each branch first dismisses the progress UI, then stores the result's data on
 * the activity as payResult and stamps it with the request's project id. Type 0 hands the
 * third-party body to a PayInvoiceRunnable on a new thread. Type 1 opens WebViewAsiapayActivity at
 * the payment form URL and its query. Any other type fills a PayReq from the third-party info and
 * sends it through the activity's wxApi.
 */
package com.torrozo.app.activity;

import android.content.Intent;
import android.text.TextUtils;

import callback.DataCallback;
import app.text.StringFormatter;
import com.torrozo.app.SessionAccessor;
import com.torrozo.app.SessionState;
import com.torrozo.app.entity.PayRequestBean;
import com.torrozo.app.entity.PayResultEntity;
import com.torrozo.app.utils.UiUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public final class PayInvoiceResultCallback implements DataCallback {
    public final int type;
    public final PayInvoiceActivity activity;
    /**
     * Supplies the project id that every branch writes onto the result data.
     */
    public final PayRequestBean requestBean;

    public PayInvoiceResultCallback(PayInvoiceActivity activity, PayRequestBean requestBean, int i) {
        this.type = i;
        this.activity = activity;
        this.requestBean = requestBean;
    }

    @Override
    public final void onData(Object result) {
        int i = this.type;
        // Stays null when the data or its third-party info is missing, and is then passed to the
        // runnable as null.
        String str = null;
        PayRequestBean requestBean = this.requestBean;
        PayInvoiceActivity activity = this.activity;
        PayResultEntity payResultEntity = (PayResultEntity) result;
        switch (i) {
            case 0:
                UiUtils.cancel();
                PayResultEntity.Data data = payResultEntity.getData();
                // The activity keeps the new data even when it is null, replacing any earlier
                // result.
                activity.payResult = data;
                if (data != null) {
                    data.setProjectId(requestBean.getProjectId());
                }
                SessionAccessor sessionAccessor = SessionState.accessor;
                PayResultEntity.Data data2 = activity.payResult;
                if (data2 != null) {
                    PayResultEntity.ThirdPartInfo thirdPartInfo = data2.getThirdPartInfo();
                    if (thirdPartInfo != null) {
                        str = thirdPartInfo.getBody();
                    }
                }
                // A new thread is started for each result, so PayInvoiceRunnable does not run on
                // the thread that delivered onData.
                Runnable payRunnable = new PayInvoiceRunnable(activity, str, 1);
                new Thread(payRunnable).start();
                return;
            case 1:
                UiUtils.cancel();
                PayResultEntity.Data data3 = payResultEntity.getData();
                activity.payResult = data3;
                if (data3 != null) {
                    data3.setProjectId(requestBean.getProjectId());
                }
                SessionAccessor sessionAccessor2 = SessionState.accessor;
                PayResultEntity.Data data4 = activity.payResult;
                PayResultEntity.ThirdPartInfo thirdPartInfo2 = null;
                if (data4 != null) {
                    thirdPartInfo2 = data4.getThirdPartInfo();
                }
                String url = null;
                if (thirdPartInfo2 != null) {
                    url = thirdPartInfo2.getPaymentFormUrl();
                }
                // The query string is added only when the third-party data map exists. Its entries
                // are joined with "&" after a "?", so entries a and b give url?a&b, each as an
                // encoded key=value pair.
                if (url != null && (thirdPartInfo2 == null ? null : thirdPartInfo2.getData()) != null) {
                    url = StringFormatter.concat(url, "?",
                            PaymentCallback.buildQuery(thirdPartInfo2.getData()));
                }
                // A null or empty URL opens nothing, and asiaPayPending is set only when the web
                // payment page is launched.
                if (!TextUtils.isEmpty(url)) {
                    // The flag is set before startActivity, so it is already true when
                    // WebViewAsiapayActivity starts.
                    SessionState.asiaPayPending = true;
                    Intent intent = new Intent(activity, WebViewAsiapayActivity.class);
                    intent.putExtra("url", url);
                    activity.startActivity(intent);
                }
                return;
            default:
                UiUtils.cancel();
                PayResultEntity.Data data5 = payResultEntity.getData();
                activity.payResult = data5;
                if (data5 != null) {
                    data5.setProjectId(requestBean.getProjectId());
                }
                SessionAccessor sessionAccessor3 = SessionState.accessor;
                PayResultEntity.Data data6 = activity.payResult;
                PayResultEntity.ThirdPartInfo thirdPartInfo3 = data6 != null ? data6.getThirdPartInfo() : null;
                // Both flags are set before sendReq, so they are in place before any reply to the
                // request can arrive.
                SessionState.wechatPayPending = true;
                SessionState.finishOnWxResp = true;
                PayReq req = new PayReq();
                // appId comes from the activity; each other field is taken from the third-party
                // info and is null when that info is missing.
                req.appId = activity.wechatAppId;
                req.partnerId = thirdPartInfo3 != null ? thirdPartInfo3.getPartnerId() : null;
                req.prepayId = thirdPartInfo3 != null ? thirdPartInfo3.getPrepayId() : null;
                req.nonceStr = thirdPartInfo3 != null ? thirdPartInfo3.getNonceStr() : null;
                req.timeStamp = thirdPartInfo3 != null ? thirdPartInfo3.getTimestamp() : null;
                req.packageValue = thirdPartInfo3 != null ? thirdPartInfo3.getPackageValue() : null;
                req.sign = thirdPartInfo3 != null ? thirdPartInfo3.getSign() : null;
                IWXAPI iwxapi = activity.wxApi;
                // When wxApi is null the request is not sent; the flags set above are left as they
                // are.
                if (iwxapi != null) {
                    iwxapi.sendReq(req);
                }
                return;
        }
    }
}

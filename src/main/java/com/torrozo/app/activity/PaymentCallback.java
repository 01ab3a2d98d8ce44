/*
 * Handles the replies of the contract-extension payment screen, with one instance per request and
 * its mode choosing how the reply is read. Loading the extension (the default branch) stores it on
 * the activity, asks for the allowed payment types through a mode 4 instance, shows any pending
 * payment and starts the expiry countdown. Mode 4 then lays out the method rows and the wallet
 * state. Modes 0, 1 and 3 store the created payment and pass it to a background runnable, the
 * WeChat SDK or a web page, and mode 2 schedules the next status poll. Every failure goes to the
 * same polling retry in onError.
 */
package com.torrozo.app.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lzy.okgo.model.HttpHeaders;
import com.torrozo.app.R;
import com.torrozo.app.SessionState;
import com.torrozo.app.databinding.ActivityPayContractExtendBinding;
import com.torrozo.app.entity.ContractExtensionCreatePaymentResponse;
import com.torrozo.app.entity.ContractExtensionGetResponse;
import com.torrozo.app.entity.DefaultEntity;
import com.torrozo.app.entity.ListPaymentTypeResponse;
import com.torrozo.app.utils.NumberUtil;
import com.torrozo.app.utils.SteyDateUtil;
import com.torrozo.app.utils.UiUtils;
import com.torrozo.app.widget.HavePendingContractExPaymentPop;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import app.api.ApiClient;
import callback.DataCallback;
import callback.ErrorCallback;
import http.HttpRequest;
import app.text.StringFormatter;

import java.util.Map;

public final class PaymentCallback implements DataCallback, ErrorCallback {
    /**
     * Selects the onData branch: 0, 1 and 3 expect a ContractExtensionCreatePaymentResponse, 2 a
     * DefaultEntity, 4 a ListPaymentTypeResponse, and any other value a
     * ContractExtensionGetResponse. A reply of another type fails the cast with
     * ClassCastException.
     */
    public final int mode;
    public final PayContractExtendActivity activity;

    public PaymentCallback(PayContractExtendActivity payContractExtendActivity, int i) {
        this.mode = i;
        this.activity = payContractExtendActivity;
    }

    /**
     * Joins every map entry as key=value with '&' between pairs, passing keys and values through
     * String.valueOf and Uri.encode. For example {amount=10, ref=a b} gives amount=10&ref=a%20b, a
     * null value becomes the text null, and an empty map gives an empty string. Pair order follows
     * the map's iteration order.
     */
    static String buildQuery(Map<?, ?> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<?, ?> e : map.entrySet()) {
            // The separator is added only once something has been written, so the result never
            // starts with '&'.
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(Uri.encode(String.valueOf(e.getKey()))).append('=').append(Uri.encode(String.valueOf(e.getValue())));
        }
        return sb.toString();
    }

    @Override
    public void onData(Object data) {
        int i;
        switch (this.mode) {
            case 0:
                ContractExtensionCreatePaymentResponse contractExtensionCreatePaymentResponse = (ContractExtensionCreatePaymentResponse) data;
                i = PayContractExtendActivity.DEFAULT_ACTION;
                UiUtils.cancel();
                PayContractExtendActivity payContractExtendActivity = this.activity;
                payContractExtendActivity.paymentData = contractExtensionCreatePaymentResponse.getData();
                ContractExtensionCreatePaymentResponse.Data data2 = payContractExtendActivity.paymentData;
                // The extension and project ids are copied from the launching intent's extras onto
                // the stored payment data; each copy is skipped when the reply had no data.
                if (data2 != null) {
                    data2.setExtensionId(payContractExtendActivity.getIntent().getStringExtra("extensionId"));
                }
                ContractExtensionCreatePaymentResponse.Data data3 = payContractExtendActivity.paymentData;
                if (data3 != null) {
                    data3.setProjectId(payContractExtendActivity.getIntent().getStringExtra("projectId"));
                }
                ContractExtensionCreatePaymentResponse.Data data11 = payContractExtendActivity.paymentData;
                // A missing data or third-party block gives a null body, which is still passed on.
                ContractExtensionCreatePaymentResponse.ThirdPartInfo thirdPartInfo = data11 != null ? data11.getThirdPartInfo() : null;
                // The mode 1 runnable runs on a new plain thread, not on the UI thread.
                new Thread(new PayContractRunnable(payContractExtendActivity, thirdPartInfo != null ? thirdPartInfo.getBody() : null, 1)).start();
                return;
            case 1:
                ContractExtensionCreatePaymentResponse contractExtensionCreatePaymentResponse2 = (ContractExtensionCreatePaymentResponse) data;
                i = PayContractExtendActivity.DEFAULT_ACTION;
                UiUtils.cancel();
                PayContractExtendActivity payContractExtendActivity2 = this.activity;
                payContractExtendActivity2.paymentData = contractExtensionCreatePaymentResponse2.getData();
                ContractExtensionCreatePaymentResponse.Data data4 = payContractExtendActivity2.paymentData;
                if (data4 != null) {
                    data4.setExtensionId(payContractExtendActivity2.getIntent().getStringExtra("extensionId"));
                }
                ContractExtensionCreatePaymentResponse.Data data5 = payContractExtendActivity2.paymentData;
                if (data5 != null) {
                    data5.setProjectId(payContractExtendActivity2.getIntent().getStringExtra("projectId"));
                }
                ContractExtensionCreatePaymentResponse.ThirdPartInfo thirdPartInfo2 = contractExtensionCreatePaymentResponse2.getData().getThirdPartInfo();
                // Both shared session flags are set before the request is built and sent.
                SessionState.wechatPayPending = true;
                SessionState.finishOnWxResp = true;
                PayReq payReq = new PayReq();
                // The PayReq fields are copied one-to-one from the server's third-party info,
                // except the app id, which comes from the activity.
                payReq.appId = payContractExtendActivity2.wxAppId;
                payReq.partnerId = thirdPartInfo2.getPartnerId();
                payReq.prepayId = thirdPartInfo2.getPrepayId();
                payReq.nonceStr = thirdPartInfo2.getNonceStr();
                payReq.timeStamp = thirdPartInfo2.getTimestamp();
                payReq.packageValue = thirdPartInfo2.getPackageValue();
                payReq.sign = thirdPartInfo2.getSign();
                IWXAPI iwxapi = payContractExtendActivity2.wxApi;
                // When wxApi is null, no request is sent.
                if (iwxapi != null) {
                    iwxapi.sendReq(payReq);
                    return;
                }
                return;
            case 2:
                DefaultEntity it = (DefaultEntity) data;
                PayContractExtendActivity payContractExtendActivity3 = this.activity;
                // The reply content is not read. The next status check, a mode 1
                // PayContractExtendRunnable, is posted on the activity handler after
                // getDELAY_MILLIS_POLLING() milliseconds.
                payContractExtendActivity3.handler.postDelayed(new PayContractExtendRunnable(payContractExtendActivity3, 1), payContractExtendActivity3.getDELAY_MILLIS_POLLING());
                return;
            case 3:
                ContractExtensionCreatePaymentResponse contractExtensionCreatePaymentResponse3 = (ContractExtensionCreatePaymentResponse) data;
                int i2 = PayContractExtendActivity.DEFAULT_ACTION;
                UiUtils.cancel();
                PayContractExtendActivity payContractExtendActivity4 = this.activity;
                payContractExtendActivity4.paymentData = contractExtensionCreatePaymentResponse3.getData();
                ContractExtensionCreatePaymentResponse.Data data6 = payContractExtendActivity4.paymentData;
                if (data6 != null) {
                    data6.setExtensionId(payContractExtendActivity4.getIntent().getStringExtra("extensionId"));
                }
                ContractExtensionCreatePaymentResponse.Data data7 = payContractExtendActivity4.paymentData;
                if (data7 != null) {
                    data7.setProjectId(payContractExtendActivity4.getIntent().getStringExtra("projectId"));
                }
                ContractExtensionCreatePaymentResponse.Data data8 = contractExtensionCreatePaymentResponse3.getData();
                ContractExtensionCreatePaymentResponse.ThirdPartInfo thirdPartInfo3 = data8.getThirdPartInfo();
                String paymentDataNullable = thirdPartInfo3 != null ? thirdPartInfo3.getPaymentFormUrl() : null;
                Map<?, ?> data9 = thirdPartInfo3 != null ? thirdPartInfo3.getData() : null;
                // The query string is appended only when both the form URL and its field map
                // exist; otherwise the URL is used as it is.
                if (data9 != null && paymentDataNullable != null) {
                    // Append the form fields as a query string
                    paymentDataNullable = StringFormatter.concat(paymentDataNullable, "?", buildQuery(data9));
                }
                // TextUtils.isEmpty covers both null and "", so with no URL the branch ends
                // without opening anything.
                if (!TextUtils.isEmpty(paymentDataNullable)) {
                    // The asiaPayPending flag is set before the web payment screen opens, and the
                    // full URL is passed as the url extra.
                    SessionState.asiaPayPending = true;
                    payContractExtendActivity4.startActivity(new Intent(payContractExtendActivity4, WebViewAsiapayActivity.class).putExtra("url", paymentDataNullable));
                    return;
                }
                return;
            case 4:
                ListPaymentTypeResponse listPaymentTypeResponse = (ListPaymentTypeResponse) data;
                i = PayContractExtendActivity.DEFAULT_ACTION;
                UiUtils.cancel();
                // Each flag tracks one entry of the server's payment type list: alipay, wechat,
                // stey_wallet and asiapay.
                boolean commands = listPaymentTypeResponse.getData().getPaymentTypes().contains("alipay");
                boolean commands2 = listPaymentTypeResponse.getData().getPaymentTypes().contains("wechat");
                boolean commands3 = listPaymentTypeResponse.getData().getPaymentTypes().contains("stey_wallet");
                boolean commands4 = listPaymentTypeResponse.getData().getPaymentTypes().contains("asiapay");
                ContractExtensionGetResponse.Data data10 = this.activity.contractData;
                String amount;
                double parseDouble;
                // A missing contract or amount counts as 0.0. An amount or balance string that is
                // not a number makes Double.parseDouble throw NumberFormatException.
                if (data10 != null && (amount = data10.getAmount()) != null) {
                    parseDouble = Double.parseDouble(amount);
                } else {
                    parseDouble = 0.0;
                }
                // z is true when the amount is at most the wallet balance, with a null balance
                // counting as 0.0. For example, an amount of 120.50 with a balance of 100 gives
                // false, which disables the wallet row and radio and shows the
                // insufficient-balance hint. No amount and no balance give 0 <= 0, which is true.
                String steyWalletBalance = listPaymentTypeResponse.getData().getSteyWalletBalance();
                // The wallet can only be used when its balance covers the amount
                boolean z = parseDouble <= (steyWalletBalance != null ? Double.parseDouble(steyWalletBalance) : 0.0);
                // The balance line is written only when the server sent a balance, formatted as
                // money for the intent's project id.
                if (!TextUtils.isEmpty(listPaymentTypeResponse.getData().getSteyWalletBalance())) {
                    TextView textView = ((ActivityPayContractExtendBinding) this.activity.getBinding()).tvWalletBalance;
                    String string = this.activity.getString(R.string.Booking_BalanceHint);
                    Object[] objArr = new Object[1];
                    NumberUtil numberUtil = NumberUtil.INSTANCE;
                    String steyWalletBalance2 = listPaymentTypeResponse.getData().getSteyWalletBalance();
                    double parseDouble3 = steyWalletBalance2 != null ? Double.parseDouble(steyWalletBalance2) : 0.0;
                    objArr[0] = numberUtil.formatMoney(parseDouble3, this.activity.getIntent().getStringExtra("projectId"));
                    StringFormatter.setFormattedText(objArr, 1, string, textView);
                }
                ((ActivityPayContractExtendBinding) this.activity.getBinding()).walletLayout.setEnabled(z);
                ((ActivityPayContractExtendBinding) this.activity.getBinding()).walletRadio.setEnabled(z);
                ((ActivityPayContractExtendBinding) this.activity.getBinding()).alipayDivider.setVisibility((commands && !commands2 && !commands4) ? 0 : 8);
                ((ActivityPayContractExtendBinding) this.activity.getBinding()).wechatOnlyDivider.setVisibility((commands2 && !commands && !commands4) ? 0 : 8);
                ((ActivityPayContractExtendBinding) this.activity.getBinding()).wechatDivider.setVisibility((commands2 && !commands4) ? 0 : 8);
                ((ActivityPayContractExtendBinding) this.activity.getBinding()).asiapayDivider.setVisibility((commands4 && !commands && !commands2) ? 0 : 8);
                ((ActivityPayContractExtendBinding) this.activity.getBinding()).alipayLayout.setBackgroundResource((commands && !commands2 && !commands4) ? R.drawable.bg_20_ripple : R.drawable.bg_20_top_ripple);
                ((ActivityPayContractExtendBinding) this.activity.getBinding()).wechatLayout.setBackgroundResource((commands2 && !commands && !commands4) ? R.drawable.bg_20_ripple : (commands2 && commands && !commands4) ? R.drawable.bg_20_bottom_ripple : (commands2 && !commands) ? R.drawable.bg_20_top_ripple : R.drawable.bg_ripple);
                ((ActivityPayContractExtendBinding) this.activity.getBinding()).asiapayLayout.setBackgroundResource((commands4 && !commands && !commands2) ? R.drawable.bg_20_ripple : R.drawable.bg_20_bottom_ripple);
                ((ActivityPayContractExtendBinding) this.activity.getBinding()).insufficientBalanceHint.setVisibility(z ? 4 : 0);
                ((ActivityPayContractExtendBinding) this.activity.getBinding()).asiapayGroup.setVisibility(commands4 ? 0 : 8);
                ((ActivityPayContractExtendBinding) this.activity.getBinding()).alipayGroup.setVisibility(commands ? 0 : 8);
                ((ActivityPayContractExtendBinding) this.activity.getBinding()).wechatGroup.setVisibility(commands2 ? 0 : 8);
                ((ActivityPayContractExtendBinding) this.activity.getBinding()).walletGroup.setVisibility(commands3 ? 0 : 8);
                ((ActivityPayContractExtendBinding) this.activity.getBinding()).thirdPartyPayGroup.setVisibility((commands || commands2 || commands4) ? 0 : 8);
                // The rows above are set before this call. With only alipay and wechat, alipay
                // gets the top-rounded background, wechat the bottom-rounded one, and only the
                // wechat divider shows. With all three, wechat gets the plain ripple between
                // alipay at the top and asiapay at the bottom. A sole method gets the fully
                // rounded background. The pay button is refreshed last, once every row's state is
                // final.
                this.activity.updatePayButton();
                return;
            default:
                ContractExtensionGetResponse contractExtensionGetResponse = (ContractExtensionGetResponse) data;
                i = PayContractExtendActivity.DEFAULT_ACTION;
                PayContractExtendActivity payContractExtendActivity5 = this.activity;
                // The contract is stored before the payment type request goes out; the mode 4
                // reply reads its amount for the wallet check.
                payContractExtendActivity5.contractData = contractExtensionGetResponse.getData();
                ApiClient apiClient = new ApiClient(20);
                String projectIdExtra = payContractExtendActivity5.getIntent().getStringExtra("projectId");
                String reservationIdExtra = payContractExtendActivity5.getIntent().getStringExtra("reservationId");
                // A fresh mode 4 instance receives the payment type list. Errors for this request
                // go to a MultiCallbackListener in mode 1, not to this class's onError.
                PaymentCallback paymentCallback = new PaymentCallback(payContractExtendActivity5, 4);
                MultiCallbackListener paymentErrorCallback = new MultiCallbackListener(1);
                String url = "https://gateway.example".concat("/api/app")
                        .concat("/me/contract/extension/list-payment-type");
                HttpRequest apiRequest = new HttpRequest(url);
                // The client's headers are copied into the request, which also carries projectId
                // and reservationId from the intent as parameters.
                HttpHeaders headers = (HttpHeaders) apiClient.headers;
                apiRequest.headers.put(headers);
                apiRequest.param("projectId", projectIdExtra);
                apiRequest.param("reservationId", reservationIdExtra);
                apiClient.sendRequest(apiRequest, paymentCallback, paymentErrorCallback, ListPaymentTypeResponse.class, true);
                // A pending payment opens HavePendingContractExPaymentPop with the intent's
                // extension id, the reply's project id and the pending payment id. Its popup
                // options are attached before show().
                if (contractExtensionGetResponse.getData().getPendingPayment() != null) {
                    PopupInfo popupInfo = new PopupInfo();
                    Boolean bool = Boolean.FALSE;
                    popupInfo.a = bool;
                    popupInfo.b = bool;
                    String stringExtra2 = payContractExtendActivity5.getIntent().getStringExtra("extensionId");
                    String projectId = contractExtensionGetResponse.getData().getProjectId();
                    BasePopupView pop = new HavePendingContractExPaymentPop(payContractExtendActivity5, stringExtra2, projectId, contractExtensionGetResponse.getData().getPendingPayment().getPaymentId(), null);
                    pop.popupInfo = popupInfo;
                    pop.show();
                }
                TextView textView2 = ((ActivityPayContractExtendBinding) payContractExtendActivity5.getBinding()).tvAmount;
                NumberUtil numberUtil2 = NumberUtil.INSTANCE;
                ContractExtensionGetResponse.Data contractData = payContractExtendActivity5.contractData;
                String contractAmount;
                double amountNode;
                // A missing contract or amount shows as 0.0 in the amount text.
                if (contractData != null && (contractAmount = contractData.getAmount()) != null) {
                    amountNode = Double.parseDouble(contractAmount);
                } else {
                    amountNode = 0.0;
                }
                textView2.setText(numberUtil2.formatMoney(amountNode, contractExtensionGetResponse.getData().getProjectId()));
                long formatInstantToLong = SteyDateUtil.formatInstantToLong(contractExtensionGetResponse.getData().getExpiredAt());
                // A result of -1 skips the countdown. Otherwise the remaining time is expiry minus
                // now, clamped to 0: an expiry 90,000 ms ahead gives a 90,000 ms timer, and a past
                // expiry gives 0.
                if (formatInstantToLong != -1) {
                    long currentTimeMillis = formatInstantToLong - System.currentTimeMillis();
                    if (currentTimeMillis <= 0) {
                        currentTimeMillis = 0;
                    }
                    // Any earlier timer is cancelled before it is replaced, so this branch never
                    // leaves two of its countdowns running.
                    CountDownTimer countDownTimer = payContractExtendActivity5.countDownTimer;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    // The new timer is an AwaitCountDownTimer in mode 2, bound to this activity.
                    payContractExtendActivity5.countDownTimer = new AwaitCountDownTimer(currentTimeMillis, payContractExtendActivity5, 2);
                    payContractExtendActivity5.countDownTimer.start();
                    return;
                }
                return;
        }
    }

    @Override
    public void onError(Object data) {
        // Every mode shares this handler. While pollCount is at most getMAX_COUNT_POLLING(), a
        // mode 0 PayContractExtendRunnable is posted after 1000 ms. Once the count is above the
        // limit, UiUtils.cancel() is called and no retry is scheduled. For example, with a limit
        // of 5, counts 0 through 5 retry and 6 stops.
        PayContractExtendActivity payContractExtendActivity = this.activity;
        // Retry polling until the limit is reached
        if (payContractExtendActivity.pollCount <= payContractExtendActivity.getMAX_COUNT_POLLING()) {
            payContractExtendActivity.handler.postDelayed(new PayContractExtendRunnable(payContractExtendActivity, 0), 1000L);
            return;
        }
        UiUtils.cancel();
    }
}

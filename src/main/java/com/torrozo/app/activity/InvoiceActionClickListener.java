/*
 * Click handler for the invoice detail screen with four behaviours chosen by the action code.
 * Actions 0 and 2 call loadUtilityPopup with false and true. Action 1 requests the bill file for
 * the billId extra of the launching intent. Any other action finishes the activity.
 */
package com.torrozo.app.activity;

import android.view.View;

import com.lzy.okgo.model.HttpHeaders;
import com.torrozo.app.entity.InvoicePdfEntity;
import com.torrozo.app.utils.UiUtils;

import app.api.ApiClient;
import http.HttpRequest;

public final class InvoiceActionClickListener implements View.OnClickListener {

    public final int action;
    public final InvoiceDetailActivity activity;

    public InvoiceActionClickListener(InvoiceDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        InvoiceDetailActivity activity = this.activity;
        switch (action) {
            case 0:
                int closeValue = InvoiceDetailActivity.defaultValue;
                activity.loadUtilityPopup(false);
                return;
            case 1:
                int loadValue = InvoiceDetailActivity.defaultValue;
                // The progress indicator shows before the request, and InvoicePdfCallback, built
                // with this activity, receives the parsed InvoicePdfEntity.
                UiUtils.showProgress(activity);
                ApiClient apiClient = new ApiClient(20);
                // billId is null if the activity was started without that extra, and it is then
                // still added as the request parameter.
                String billId = activity.getIntent().getStringExtra("billId");
                InvoicePdfCallback invoicePdfCallback = new InvoicePdfCallback(activity);
                ActivityInsetsAndErrorListener errorListener = new ActivityInsetsAndErrorListener(18);
                String headerApi = "https://gateway.company.example".concat("/api/app");
                String subUrl = "/me/invoice/get-bill-file";
                HttpRequest httpRequest = new HttpRequest(headerApi.concat(subUrl));
                // The client's target is cast to HttpHeaders and merged into the request headers,
                // so any other type there throws ClassCastException.
                HttpHeaders target = (HttpHeaders) apiClient.target;
                httpRequest.headers.put(target);
                httpRequest.param("billId", billId);
                apiClient.executeRequest(httpRequest, invoicePdfCallback, errorListener, InvoicePdfEntity.class, true);
                return;
            case 2:
                int openValue = InvoiceDetailActivity.defaultValue;
                activity.loadUtilityPopup(true);
                return;
            default:
                int finishValue = InvoiceDetailActivity.defaultValue;
                activity.finish();
                return;
        }
    }
}

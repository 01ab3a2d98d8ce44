/*
 * Handles the invoice PDF request and pull-to-refresh for InvoiceDetailActivity through one
 * object. A successful result opens WebViewActivity on the PDF's file path, an error only ends a
 * running refresh, and a refresh reloads the bill detail when the network is available, or ends
 * the refresh at once otherwise.
 */
package com.torrozo.app.activity;

import android.content.Intent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torrozo.app.R;
import com.torrozo.app.databinding.ActivityInvoiceDetailBinding;
import com.torrozo.app.entity.InvoicePdfEntity;
import com.torrozo.app.utils.NetworkUtil;
import com.torrozo.app.utils.UiUtils;

import callback.DataCallback;
import callback.ErrorCallback;

public final class InvoicePdfCallback implements ErrorCallback, SwipeRefreshLayout.OnRefreshListener, DataCallback {
    public final InvoiceDetailActivity activity;

    public InvoicePdfCallback(InvoiceDetailActivity invoiceDetailActivity) {
        this.activity = invoiceDetailActivity;
    }

    @Override
    public final void onData(Object obj) {
        // The cast throws ClassCastException if the result is not an InvoicePdfEntity.
        InvoicePdfEntity invoicePdfEntity = (InvoicePdfEntity) obj;
        int i = InvoiceDetailActivity.defaultValue;
        UiUtils.cancel();
        InvoiceDetailActivity invoiceDetailActivity = this.activity;
        Intent putExtra = new Intent(invoiceDetailActivity, WebViewActivity.class).putExtra("type", "InvoicePDFFile");
        String string = invoiceDetailActivity.getString(R.string.Invoice_Detail_Title);
        Intent putExtra2 = putExtra.putExtra("name", string);
        InvoicePdfEntity.Data data = invoicePdfEntity.getData();
        // A response without data still opens the page, with a null url.
        invoiceDetailActivity.startActivity(putExtra2.putExtra("url", data == null ? null : data.getFilePath()));
    }

    @Override
    public final void onError(Object obj) {
        int i = InvoiceDetailActivity.defaultValue;
        InvoiceDetailActivity invoiceDetailActivity = this.activity;
        // Only a refresh in progress is stopped; otherwise an error leaves the screen unchanged.
        if (((ActivityInvoiceDetailBinding) invoiceDetailActivity.getBinding()).d.isRefreshing()) {
            ((ActivityInvoiceDetailBinding) invoiceDetailActivity.getBinding()).d.setRefreshing(false);
        }
    }

    @Override
    public final void onRefresh() {
        int i = InvoiceDetailActivity.defaultValue;
        InvoiceDetailActivity invoiceDetailActivity = this.activity;
        // Without a network the refresh on d is cleared at once, since no request is made that
        // could end it.
        if (NetworkUtil.isNetworkAvailable(invoiceDetailActivity)) {
            invoiceDetailActivity.loadBillDetail(false);
        } else {
            ((ActivityInvoiceDetailBinding) invoiceDetailActivity.getBinding()).d.setRefreshing(false);
        }
    }
}

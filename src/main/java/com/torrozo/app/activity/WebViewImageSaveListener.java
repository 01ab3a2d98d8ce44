/*
 * Handles the choice made in a dialog opened for a WebView hit. Only when item 0 is chosen does it
 * start a new thread that runs DispatchTask with code 26, the activity and the hit's extra string.
 * Any other index does nothing.
 */
package com.torrozo.app.activity;

import android.content.DialogInterface;
import android.webkit.WebView;

import app.dispatch.DispatchTask;

public final class WebViewImageSaveListener implements DialogInterface.OnClickListener {
    public final WebViewActivity activity;
    public final WebView.HitTestResult hitTestResult;

    public WebViewImageSaveListener(WebView.HitTestResult hitTestResult, WebViewActivity webViewActivity) {
        this.hitTestResult = hitTestResult;
        this.activity = webViewActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = WebViewActivity.DEFAULT_TYPE;
        String extra = this.hitTestResult.getExtra();
        // The extra string is read on every click, but only index 0 hands it to the worker thread.
        if (i == 0) {
            new Thread(new DispatchTask(26, this.activity, extra)).start();
        }
    }
}

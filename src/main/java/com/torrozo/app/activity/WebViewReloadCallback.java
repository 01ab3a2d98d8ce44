package com.torrozo.app.activity;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import account.AccountStateKt;

/**
 * Callback for a WebView value result, and the returned string is ignored. Both actions behave
 * alike: the page reloads only when the account is logged in or a guest, and otherwise nothing
 * happens.
 */
public final class WebViewReloadCallback implements ValueCallback<String> {
    public final int action;
    public final WebView webView;

    public WebViewReloadCallback(WebView webView, int i) {
        this.action = i;
        this.webView = webView;
    }

    @Override
    public final void onReceiveValue(String obj) {
        String str = (String) obj;
        int i = this.action;
        WebView webView = this.webView;
        switch (i) {
            case 0:
                int i2 = WebViewActivity.DEFAULT_TYPE;
                if (AccountStateKt.isLoggedIn() || AccountStateKt.isGuest()) {
                    webView.reload();
                    return;
                }
                return;
            default:
                int i3 = WebViewGameActivity.DEFAULT_CODE;
                if (AccountStateKt.isLoggedIn() || AccountStateKt.isGuest()) {
                    webView.reload();
                    return;
                }
                return;
        }
    }
}

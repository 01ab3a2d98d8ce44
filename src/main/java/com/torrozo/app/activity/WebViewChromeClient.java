/*
 * Provides one chrome client for three kinds of web page, selected by pageType: 0 for the general
 * web view activity, 1 for the Asiapay web view activity, and 2 for a host from the
 * com.alipay.sdk.widget package. It drives the progress bar and title of each host and, for
 * pageType 2 only, intercepts JavaScript prompts. The host is stored as a KeyEvent.Callback and
 * cast inside each branch, so pageType must match the object passed in.
 */
package com.torrozo.app.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.torrozo.app.databinding.ActivityWebViewAsiapayBinding;
import com.torrozo.app.databinding.ActivityWebViewBinding;

import dispatch.DispatchTaskInterceptor;

public final class WebViewChromeClient extends WebChromeClient {
    /**
     * Cast per branch; a pageType that does not match the real host type throws
     * ClassCastException.
     */
    public final KeyEvent.Callback host;
    public final int pageType;

    public WebViewChromeClient(KeyEvent.Callback callback, int i) {
        this.pageType = i;
        this.host = callback;
    }

    @Override
    public final boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult result) {
        // Only pageType 2 handles prompts itself; the others fall back to WebChromeClient's
        // default.
        switch (this.pageType) {
            case 2:
                com.alipay.sdk.widget.e alipayWebViewActivityLauncher = (com.alipay.sdk.widget.e) this.host;
                com.alipay.sdk.widget.d sDKWebHelper = (com.alipay.sdk.widget.d) alipayWebViewActivityLauncher.g;
                // The same helper lock is taken in onReceivedTitle's default branch.
                synchronized (sDKWebHelper) {
                    // Only a message that starts with <head> and contains sdk_result_code:
                    // schedules a task on the UI thread. Every prompt is cancelled either way, and
                    // returning true stops WebView from showing its own prompt dialog.
                    if (message.startsWith("<head>") && message.contains("sdk_result_code:")) {
                        Activity activity = sDKWebHelper.a;
                        DispatchTaskInterceptor dispatchTaskInterceptor = new DispatchTaskInterceptor(sDKWebHelper, 10);
                        activity.runOnUiThread(dispatchTaskInterceptor);
                    }
                    result.cancel();
                }
                return true;
            default:
                return super.onJsPrompt(webView, url, message, defaultValue, result);
        }
    }

    @Override
    public final void onProgressChanged(WebView webView, int progress) {
        int pageType = this.pageType;
        KeyEvent.Callback host = this.host;
        switch (pageType) {
            case 0:
                WebViewActivity webViewActivity = (WebViewActivity) host;
                // At 100 the bar is set GONE; below 100 it is made VISIBLE and set to the current
                // value, so 40 shows 40.
                if (progress == 100) {
                    int default_type = WebViewActivity.DEFAULT_TYPE;
                    ((ActivityWebViewBinding) webViewActivity.getBinding()).c.setVisibility(8);
                } else {
                    int default_type2 = WebViewActivity.DEFAULT_TYPE;
                    ((ActivityWebViewBinding) webViewActivity.getBinding()).c.setVisibility(0);
                    ((ActivityWebViewBinding) webViewActivity.getBinding()).c.setProgress(progress);
                }
                // Stored so that onReceivedTitle can tell whether loading has reached 100.
                webViewActivity.pendingCount = progress;
                return;
            case 2:
                com.alipay.sdk.widget.e alipayWebViewActivityLauncher = (com.alipay.sdk.widget.e) host;
                // When f.b is false the bar is always GONE; otherwise it turns INVISIBLE above 90
                // and shows the value at or below 90.
                if (alipayWebViewActivityLauncher.f.b) {
                    if (progress > 90) {
                        alipayWebViewActivityLauncher.d.setVisibility(4);
                        return;
                    }
                    // Only an INVISIBLE (4) bar is switched back to VISIBLE, so a bar that is GONE
                    // (8) stays gone here.
                    if (alipayWebViewActivityLauncher.d.getVisibility() == 4) {
                        alipayWebViewActivityLauncher.d.setVisibility(0);
                    }
                    alipayWebViewActivityLauncher.d.setProgress(progress);
                    return;
                }
                alipayWebViewActivityLauncher.d.setVisibility(8);
                return;
            default:
                super.onProgressChanged(webView, progress);
                return;
        }
    }

    @Override
    public final void onReceivedTitle(WebView webView, String title) {
        // Kinds 0 and 1 call super first; the default branch does not call super.
        switch (this.pageType) {
            case 0:
                super.onReceivedTitle(webView, title);
                WebViewActivity webViewActivity = (WebViewActivity) this.host;
                // The title is always stored, even when it is not shown yet.
                webViewActivity.extraText = title;
                // The toolbar title changes only after progress reached 100 and when the title is
                // neither of the two site default titles, and a non-empty name on the activity
                // wins over it. The close button then shows (0) only if the WebView can go back
                // and type is not Stey_Index; otherwise it is GONE (8).
                if (webViewActivity.pendingCount == 100 && !TextUtils.equals("Acme - The Future of Urban Living", title) && !TextUtils.equals("Acme - 城市生活的未来", title)) {
                    ((ActivityWebViewBinding) webViewActivity.getBinding()).e.setTitleText(TextUtils.isEmpty(webViewActivity.name) ? webViewActivity.extraText : webViewActivity.name);
                }
                ((ActivityWebViewBinding) webViewActivity.getBinding()).e.setShowCloseView((((ActivityWebViewBinding) webViewActivity.getBinding()).g.canGoBack() && !"Stey_Index".equals(webViewActivity.type)) ? 0 : 8);
                return;
            case 1:
                super.onReceivedTitle(webView, title);
                WebViewAsiapayActivity webViewAsiapayActivity = (WebViewAsiapayActivity) this.host;
                int defaultCode = WebViewAsiapayActivity.DEFAULT_CODE;
                ((ActivityWebViewAsiapayBinding) webViewAsiapayActivity.getBinding()).c.setText(title);
                return;
            default:
                com.alipay.sdk.widget.e alipayWebViewActivityLauncher = (com.alipay.sdk.widget.e) this.host;
                com.alipay.sdk.widget.d sDKWebHelper = (com.alipay.sdk.widget.d) alipayWebViewActivityLauncher.g;
                synchronized (sDKWebHelper) {
                    // Titles that start with http, or that end the current URL, are treated as
                    // addresses and not shown. For example, title "Pay" on a URL ending in
                    // "/index" is set, while title "index" is not.
                    if (!title.startsWith("http") && !alipayWebViewActivityLauncher.getUrl().endsWith(title)) {
                        sDKWebHelper.i.getTitle().setText(title);
                    }
                }
                return;
        }
    }
}

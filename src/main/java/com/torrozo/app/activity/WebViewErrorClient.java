/*
 * Serves two web screens with one WebViewClient, with the mode fixing which: for SSL errors, 0
 * means WebViewAsiapayActivity and any other value WebViewSurveyActivity. On an SSL error it shows
 * an AlertDialog naming the error, with continue and cancel buttons that each pass the
 * SslErrorHandler to SslErrorDialogClickListener along with a mode code. Request interception acts
 * only in mode 1, where a responses URL schedules a delayed task on the survey screen. Every
 * request still loads through the default handling.
 */
package com.torrozo.app.activity;

import android.app.AlertDialog;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torrozo.app.base.BaseVBActivity;
import logging.AppLogger;
import app.text.StringFormatter;

public final class WebViewErrorClient extends WebViewClient {
    public final int mode;
    public final BaseVBActivity activity;

    public WebViewErrorClient(BaseVBActivity baseVBActivity, int i) {
        this.mode = i;
        this.activity = baseVBActivity;
    }

    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        String message;
        int i = this.mode;
        BaseVBActivity baseVBActivity = this.activity;
        switch (i) {
            case 0:
                AlertDialog.Builder builder = new AlertDialog.Builder((WebViewAsiapayActivity) baseVBActivity);
                // sslError may be null here. A null error or an unlisted code falls back to the
                // generic message. Codes follow SslError: 3 SSL_UNTRUSTED, 1 SSL_EXPIRED, 2
                // SSL_IDMISMATCH and 0 SSL_NOTYETVALID.
                Integer primaryError = sslError != null ? Integer.valueOf(sslError.getPrimaryError()) : null;
                if (primaryError != null && primaryError.intValue() == 3) {
                    message = "The certificate authority is not trusted.";
                } else if (primaryError != null && primaryError.intValue() == 1) {
                    message = "The certificate has expired.";
                } else if (primaryError != null && primaryError.intValue() == 2) {
                    message = "The certificate Hostname mismatch.";
                } else {
                    message = primaryError != null && primaryError.intValue() == 0 ? "The certificate is not yet valid." : "SSL Certificate error.";
                }
                // Example: code 1 gives "The certificate has expired. Do you want to continue
                // anyway?"
                String message2 = message.concat(" Do you want to continue anyway?");
                builder.setTitle("SSL Certificate Error");
                builder.setMessage(message2);
                // The handler is not called here. It only goes to the two button listeners, with
                // modes 2 and 3 in this branch and 6 and 7 in the survey branch.
                builder.setPositiveButton("continue", new SslErrorDialogClickListener(sslErrorHandler, 2));
                builder.setNegativeButton("cancel", new SslErrorDialogClickListener(sslErrorHandler, 3));
                builder.create().show();
                return;
            default:
                AlertDialog.Builder builder2 = new AlertDialog.Builder((WebViewSurveyActivity) baseVBActivity);
                String message3;
                // Same code-to-message mapping as mode 0, written as a switch.
                switch (sslError.getPrimaryError()) {
                    case 0:
                        message3 = "The certificate is not yet valid.";
                        break;
                    case 1:
                        message3 = "The certificate has expired.";
                        break;
                    case 2:
                        message3 = "The certificate Hostname mismatch.";
                        break;
                    case 3:
                        message3 = "The certificate authority is not trusted.";
                        break;
                    default:
                        message3 = "SSL Certificate error.";
                        break;
                }
                String message4 = message3.concat(" Do you want to continue anyway?");
                builder2.setTitle("SSL Certificate Error");
                builder2.setMessage(message4);
                builder2.setPositiveButton("continue", new SslErrorDialogClickListener(sslErrorHandler, 6));
                builder2.setNegativeButton("cancel", new SslErrorDialogClickListener(sslErrorHandler, 7));
                builder2.create().show();
                return;
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        int i = this.mode;
        BaseVBActivity baseVBActivity = this.activity;
        switch (i) {
            case 1:
                // WebView calls shouldInterceptRequest off the main thread, so the survey task is
                // posted to the activity's main handler rather than run here.
                String uri = webResourceRequest.getUrl().toString();
                AppLogger.INSTANCE.d(StringFormatter.concat("handleUri: ", uri));
                // Only URLs containing ")/responses" schedule the task, which runs after 500 ms.
                // Each matching request posts its own task, so repeated matches run it repeatedly.
                if (!TextUtils.isEmpty(uri) && uri.contains(")/responses")) {
                    WebViewSurveyActivity surveyActivity = (WebViewSurveyActivity) baseVBActivity;
                    surveyActivity.getMainHandler().postDelayed(new ActionTask(surveyActivity, 16), 500L);
                }
                // Returning the superclass result lets the request load normally. This client only
                // inspects the URL.
                return super.shouldInterceptRequest(webView, webResourceRequest);
        }
        return super.shouldInterceptRequest(webView, webResourceRequest);
    }
}

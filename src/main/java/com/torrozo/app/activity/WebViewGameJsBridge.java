/*
 * Object exposed to the game page's JavaScript. Calls arrive through two @JavascriptInterface
 * methods that WebView runs off the main thread, so UI work is posted to a Handler on the main
 * looper. call() dispatches on a command name. It always ends by posting DispatchTask 29 with the
 * activity and a response, which is null for closeWebview and for unknown commands.
 */
package com.torrozo.app.activity;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.hjq.toast.Toaster;
import com.torrozo.app.jsbridge.ResponseData;
import com.torrozo.app.utils.UiUtils;

import org.jetbrains.annotations.NotNull;

import app.dispatch.DispatchTask;
import logging.AppLogger;
import app.text.StringFormatter;

public final class WebViewGameJsBridge {
    public final WebViewGameActivity hostActivity;
    /**
     * Both activity fields receive the constructor's arguments; only webActivity is used by the
     * methods below.
     */
    public final WebViewGameActivity webActivity;
    public final Handler handler;

    public WebViewGameJsBridge(WebViewGameActivity webActivity, WebViewGameActivity hostActivity) {
        this.webActivity = webActivity;
        this.hostActivity = hostActivity;
        this.handler = new Handler(Looper.getMainLooper());
    }

    @JavascriptInterface
    public final void JsToJavaInterface(@NotNull final String params) {
        AppLogger.AppLogger.d(StringFormatter.concat("JsToJavaInterface: ", params));
        // The raw params string is passed unparsed to CallbackDispatcher mode 0, which runs on the
        // main thread.
        handler.post(new CallbackDispatcher(0, params, this));
    }

    @JavascriptInterface
    public final void call(@NotNull final String usageSearchFlag, @NotNull final String param) {
        AppLogger.AppLogger.d(StringFormatter.concatFour("call: ", usageSearchFlag, ",", param));
        ResponseData response = null;
        // This matches by hash first and then by equals(), so a colliding hash cannot select the
        // wrong command.
        switch (usageSearchFlag.hashCode()) {
            case -120664351:
                if (usageSearchFlag.equals("closeWebview")) {
                    handler.post(new WebViewGameExitTask(webActivity, 0));
                }
                break;
            case 108386723:
                if (usageSearchFlag.equals("ready")) {
                    UiUtils.cancel();
                    response = new ResponseData("success", "");
                }
                break;
            case 110532135:
                if (usageSearchFlag.equals("toast")) {
                    Toaster.show(param);
                    response = new ResponseData("success", "");
                }
                break;
            case 1862662092:
                if (usageSearchFlag.equals("navigateTo")) {
                    if (!TextUtils.isEmpty(param)) {
                        // Order matters here. A param containing hotelList wins even if it also
                        // contains homePage or esg_index, and a param matching none of them posts
                        // no navigation task.
                        if (param.contains("hotelList")) {
                            handler.post(new DispatchTask(28, param, webActivity));
                        } else {
                            if (param.contains("homePage")) {
                                handler.post(new WebViewGameExitTask(webActivity, 1));
                            } else if (param.contains("esg_index")) {
                                handler.post(new WebViewGameExitTask(webActivity, 2));
                            }
                        }
                    }
                    // Success is reported for navigateTo even when param is empty or matched
                    // nothing.
                    response = new ResponseData("success", "");
                }
                break;
        }
        // This is posted for every command, after any task the branch queued. Tasks on the same
        // handler run in posting order, so the reply follows the branch's own task.
        handler.post(new DispatchTask(29, webActivity, response));
    }
}

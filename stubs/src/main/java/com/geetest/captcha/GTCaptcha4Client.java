// Stand-in for GeeTest's GTCaptcha4Client (library not served by the registry): the captcha is unavailable here, so verifyWithCaptcha reports a failure through the app's OnFailureListener.
package com.geetest.captcha;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class GTCaptcha4Client {

    public interface OnSuccessListener {
        void onSuccess(boolean status, String response);
    }

    public interface OnFailureListener {
        void onFailure(String error);
    }

    public interface OnWebViewShowListener {
        void onWebViewShow();
    }

    /** The error reported for every verification. */
    public static final String ERROR_UNAVAILABLE = "{\"code\":\"-1\",\"msg\":\"captcha is not available\"}";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private boolean destroyed;

    private GTCaptcha4Client(Context context) {
    }

    public static GTCaptcha4Client getClient(Context context) {
        return new GTCaptcha4Client(context);
    }

    public GTCaptcha4Client init(String captchaId) {
        return this;
    }

    public GTCaptcha4Client addOnSuccessListener(OnSuccessListener listener) {
        // Never called: no verification can succeed here.
        return this;
    }

    public GTCaptcha4Client addOnFailureListener(OnFailureListener listener) {
        failureListeners.add(listener);
        return this;
    }

    public GTCaptcha4Client addOnWebViewShowListener(OnWebViewShowListener listener) {
        // Never called: no captcha page is shown.
        return this;
    }

    public GTCaptcha4Client verifyWithCaptcha() {
        List<OnFailureListener> listeners = new ArrayList<>(failureListeners);
        handler.post(() -> {
            if (destroyed) {
                return;
            }
            for (OnFailureListener listener : listeners) {
                listener.onFailure(ERROR_UNAVAILABLE);
            }
        });
        return this;
    }

    public void configurationChanged(Configuration configuration) {
    }

    public void destroy() {
        destroyed = true;
        failureListeners.clear();
    }
}

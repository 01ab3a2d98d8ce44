// Stand-in for GeeTest's GTCaptcha4Client (a sign-in verification service, not served by the
// registry and not rebuilt): verifyWithCaptcha shows a plain dialog; its Verify button passes the
// check and hands the success listeners a fresh pass token, cancelling it reports a failure.
package com.geetest.captcha;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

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

    /** The error reported when the user closes the check without passing it. */
    public static final String ERROR_CANCELLED = "{\"code\":\"-14460\",\"msg\":\"verification cancelled\"}";

    private final Context context;
    private final List<OnSuccessListener> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private final List<OnWebViewShowListener> showListeners = new ArrayList<>();
    private String captchaId;
    private AlertDialog dialog;
    private boolean destroyed;

    private GTCaptcha4Client(Context context) {
        this.context = context;
    }

    public static GTCaptcha4Client getClient(Context context) {
        return new GTCaptcha4Client(context);
    }

    public GTCaptcha4Client init(String captchaId) {
        this.captchaId = captchaId;
        return this;
    }

    public GTCaptcha4Client addOnSuccessListener(OnSuccessListener listener) {
        successListeners.add(listener);
        return this;
    }

    public GTCaptcha4Client addOnFailureListener(OnFailureListener listener) {
        failureListeners.add(listener);
        return this;
    }

    public GTCaptcha4Client addOnWebViewShowListener(OnWebViewShowListener listener) {
        showListeners.add(listener);
        return this;
    }

    public GTCaptcha4Client verifyWithCaptcha() {
        if (destroyed) {
            return this;
        }
        dialog = new AlertDialog.Builder(context)
                .setMessage("Tap Verify to continue")
                .setPositiveButton("Verify", (d, which) -> pass())
                .setOnCancelListener(d -> {
                    for (OnFailureListener listener : new ArrayList<>(failureListeners)) {
                        listener.onFailure(ERROR_CANCELLED);
                    }
                })
                .create();
        dialog.show();
        for (OnWebViewShowListener listener : new ArrayList<>(showListeners)) {
            listener.onWebViewShow();
        }
        return this;
    }

    // The fields the app unpacks and posts with its SMS request.
    private void pass() {
        JSONObject result = new JSONObject();
        try {
            result.put("lot_number", UUID.randomUUID().toString().replace("-", ""));
            result.put("captcha_output", UUID.randomUUID().toString());
            result.put("pass_token", UUID.randomUUID().toString().replace("-", ""));
            result.put("gen_time", String.valueOf(System.currentTimeMillis() / 1000));
            result.put("captcha_id", captchaId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        for (OnSuccessListener listener : new ArrayList<>(successListeners)) {
            listener.onSuccess(true, result.toString());
        }
    }

    public void configurationChanged(Configuration configuration) {
    }

    public void destroy() {
        destroyed = true;
        if (dialog != null) {
            dialog.dismiss();
        }
        successListeners.clear();
        failureListeners.clear();
        showListeners.clear();
    }
}

// Stand-in for GeeTest's OneLoginHelper (library not served by the registry): one-tap login is unavailable here; pre-fetching never yields a token and a token request reports a failed status to the app's listener.
package com.geetest.onelogin;

import android.os.Handler;
import android.os.Looper;

import com.geetest.onelogin.listener.AbstractOneLoginListener;

import org.json.JSONException;
import org.json.JSONObject;

public final class OneLoginHelper {

    private static final OneLoginHelper INSTANCE = new OneLoginHelper();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private OneLoginHelper() {
    }

    public static OneLoginHelper with() {
        return INSTANCE;
    }

    /** Nothing to set up here: no carrier is reachable. */
    public void init(android.content.Context context) {
    }

    /** Pre-fetching yields no token here, so isPreGetTokenResultValidate stays false. */
    public void preGetToken() {
    }

    /** No pre-fetched token exists here. */
    public boolean isPreGetTokenResultValidate() {
        return false;
    }

    /** Reports the failure {"status":500,"errorCode":"-1",...} to the listener on the main thread. */
    public void requestToken(AbstractOneLoginListener listener) {
        JSONObject result = new JSONObject();
        try {
            result.put("status", 500);
            result.put("errorCode", "-1");
            result.put("msg", "one-tap login is not available");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        handler.post(() -> listener.onResult(result));
    }

    /** No login page is loading here. */
    public void stopLoading() {
    }

    /** No login page is shown here. */
    public void dismissAuthActivity() {
    }
}

package app.result;

import org.json.JSONObject;

/**
 * Receives the JSON result that CoreHelper.sendResult builds (success, random, code, status).
 */
public interface ResultCallback {
    void onResult(JSONObject result);
}

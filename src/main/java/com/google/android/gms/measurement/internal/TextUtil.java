package com.google.android.gms.measurement.internal;

import org.json.JSONObject;

import java.util.Map;

/**
 * Named forms of two {@link CommonUtil} helpers: a JSON request body and the "close the page" event.
 */
public final class TextUtil {

    private TextUtil() {
    }

    public static JSONObject toJson(Map<?, ?> map) {
        return CommonUtil.jsonBody(map);
    }

    public static void postSuccessEvent(org.greenrobot.eventbus.EventBus bus) {
        CommonUtil.postClosePagesEvent(bus);
    }
}

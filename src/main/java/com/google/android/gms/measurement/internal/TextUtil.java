package com.google.android.gms.measurement.internal;

import org.json.JSONObject;

import java.util.Map;

/**
 * Named forms of two {@link a_2} helpers: a JSON request body and the "close the page" event.
 */
public final class TextUtil {

    private TextUtil() {
    }

    public static JSONObject toJson(Map<?, ?> map) {
        return a_2.g(map);
    }

    public static void postSuccessEvent(app.bus.EventBus bus) {
        a_2.o(bus);
    }
}

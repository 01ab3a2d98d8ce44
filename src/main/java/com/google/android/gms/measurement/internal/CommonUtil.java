package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import android.widget.EditText;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.torrozo.app.SessionAccessor;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import app.event.MessageHolder;

/**
 * The app's small shared helpers that the minifier placed in this package: analytics bundles,
 * input text, JSON bodies and the "close the page" event.
 */
public final class CommonUtil {

    private CommonUtil() {
    }

    /** A bundle holding two string pairs, e.g. flow and page of an analytics event. */
    public static Bundle bundleOf(String key1, String value1, String key2, String value2) {
        Bundle bundle = new Bundle();
        bundle.putString(key1, value1);
        bundle.putString(key2, value2);
        return bundle;
    }

    /** The analytics instance of the app. */
    public static FirebaseAnalytics analytics() {
        return FirebaseAnalytics.getInstance(FirebaseApp.getInstance().getApplicationContext());
    }

    /** The trimmed text of an input field. */
    public static String trimmedText(EditText editText) {
        return String.valueOf(editText.getText()).trim();
    }

    /** A JSON request body with the map's entries. */
    public static JSONObject jsonBody(Map<?, ?> map) {
        return new JSONObject(map);
    }

    /** Puts two int values into the draw parameters of a calendar month. */
    public static void putMonthDrawParams(int value1, Map<String, Integer> params, String key1, int value2, String key2) {
        params.put(key1, value1);
        params.put(key2, value2);
    }

    /** Adds the signed-in user's id and the current time to an analytics bundle. */
    public static void putUserIdAndTime(Bundle bundle, String userIdKey, String timeKey) {
        bundle.putString(userIdKey, SessionAccessor.Companion.getUserId());
        bundle.putString(timeKey, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
    }

    /** Posts the event on which the pages left behind close themselves. */
    public static void postClosePagesEvent(EventBus bus) {
        bus.post(new MessageHolder());
    }
}

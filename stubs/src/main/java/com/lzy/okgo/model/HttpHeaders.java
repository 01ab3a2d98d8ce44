// Stand-in for OkGo's HttpHeaders (library not served by the registry): an ordered header map
// plus the HTTP date/cache helpers the app calls.
package com.lzy.okgo.model;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class HttpHeaders {
    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public HttpHeaders() {
    }

    public void put(String key, String value) {
        if (key != null && value != null) {
            headersMap.put(key, value);
        }
    }

    public void put(HttpHeaders headers) {
        if (headers != null) {
            headersMap.putAll(headers.headersMap);
        }
    }

    public String get(String key) {
        return headersMap.get(key);
    }

    public String remove(String key) {
        return headersMap.remove(key);
    }

    public Map<String, String> toMap() {
        return headersMap;
    }

    private static SimpleDateFormat gmtFormat() {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format;
    }

    /** Milliseconds of an HTTP date header, or 0 when missing or unparsable. */
    public static long getDate(String gmtTime) {
        if (gmtTime == null) return 0;
        try {
            return gmtFormat().parse(gmtTime).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** Milliseconds of an Expires header; -1 when it is unparsable ("0" or a past date). */
    public static long getExpiration(String expiresTime) {
        if (expiresTime == null) return 0;
        try {
            return gmtFormat().parse(expiresTime).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    /** Cache-Control, else Pragma's no-cache. */
    public static String getCacheControl(String cacheControl, String pragma) {
        if (cacheControl != null) return cacheControl;
        if (pragma != null && pragma.toLowerCase(Locale.US).contains("no-cache")) return "no-cache";
        return null;
    }

    @Override
    public String toString() {
        return headersMap.toString();
    }
}

// Stand-in for HMS Core's HmsInstanceId (library not served by the registry): there are no Huawei services here, so getToken fails unless a token was set with setToken (for tests).
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

public class HmsInstanceId {

    /** Status code reported when no HMS Core is present. */
    public static final int HMS_NOT_AVAILABLE = 1;

    private static volatile String token;

    private final Context context;

    private HmsInstanceId(Context context) {
        this.context = context;
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    /** The token that getToken reports from now on; null makes it fail again. */
    public static void setToken(String newToken) {
        token = newToken;
    }

    public String getToken(String appId, String scope) throws ApiException {
        String current = token;
        if (current == null) {
            throw new ApiException(HMS_NOT_AVAILABLE, "HMS Core is not available");
        }
        return current;
    }
}

// Stand-in for HMS Core's HmsInstanceId (library not served by the registry): getToken answers this app's push token on this device, made on the first call, as the HMS push service would.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

import java.util.UUID;

public class HmsInstanceId {

    private static String token;

    private final Context context;

    private HmsInstanceId(Context context) {
        this.context = context;
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    public String getToken(String appId, String scope) throws ApiException {
        synchronized (HmsInstanceId.class) {
            if (token == null) {
                token = "hms-" + UUID.randomUUID().toString().replace("-", "");
            }
            return token;
        }
    }
}

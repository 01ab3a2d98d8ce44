// Stand-in for Honor Push's HonorPushClient (library not served by the registry): getPushToken answers this app's push token on this device through the caller's callback, as Honor's push service would.
package com.hihonor.push.sdk;

import java.util.UUID;

public final class HonorPushClient {

    private static final HonorPushClient INSTANCE = new HonorPushClient();

    private String token;

    private HonorPushClient() {
    }

    public static HonorPushClient getInstance() {
        return INSTANCE;
    }

    public synchronized void getPushToken(HonorPushCallback<? super String> callback) {
        if (token == null) {
            token = "honor-" + UUID.randomUUID().toString().replace("-", "");
        }
        callback.onSuccess(token);
    }
}

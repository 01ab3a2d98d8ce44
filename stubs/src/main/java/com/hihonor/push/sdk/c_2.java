// Stand-in for Honor Push's delivery of one event to the service (obfuscated name c_2; library not served by the registry): a new token or a data message.
package com.hihonor.push.sdk;

public class c_2 {

    private final String token;
    private final HonorPushDataMsg message;

    private c_2(String token, HonorPushDataMsg message) {
        this.token = token;
        this.message = message;
    }

    public static c_2 newToken(String token) {
        return new c_2(token, null);
    }

    public static c_2 dataMessage(HonorPushDataMsg message) {
        return new c_2(null, message);
    }

    /** Hands the event to the service. */
    public static void b(c_2 event, BaseExtensionService service) {
        if (event.token != null) {
            service.onNewToken(event.token);
        }
        if (event.message != null) {
            service.onMessageReceived(event.message);
        }
    }
}

// Stand-in for the Mi Push SDK's manifest-check error factory (obfuscated name r; library not served by the registry).
package com.xiaomi.mipush.sdk;

public final class r {

    private r() {
    }

    /** The exception thrown when the manifest does not declare the push components as required. */
    public static IllegalArgumentException a(String message) {
        return new IllegalArgumentException(message);
    }
}

// Stand-in for a Mi Push SDK constants holder (obfuscated name bk; library not served by the registry).
package com.xiaomi.push.service;

public final class bk {

    /** Intent action of the push service's ping timer. */
    public static final String q = "com.xiaomi.push.PING_TIMER";

    private bk() {
    }
}

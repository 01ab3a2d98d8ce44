// Stand-in for a GeeTest captcha web bridge (obfuscated name x; library not served by the registry): no captcha page runs here, so its messages go nowhere.
package com.geetest.captcha;

public class x {

    /** Hands a message from the captcha page to the bridge; without the captcha there is nothing to do. */
    public static void a(x bridge, String message) {
    }
}

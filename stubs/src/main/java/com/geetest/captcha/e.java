// Stand-in for a GeeTest captcha step (obfuscated name e; library not served by the registry): no captcha runs here, so no result is ever handed on.
package com.geetest.captcha;

public class e {

    /** Hands a captcha result to the step; without the captcha there is nothing to do. */
    public static void a(e step, l_2 result) {
    }
}

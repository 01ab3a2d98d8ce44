// Stand-in for a GeeTest captcha view (obfuscated name a_2; library not served by the registry): no captcha view is shown here.
package com.geetest.captcha.views;

public class a_2 {

    public static class b {

        public static final class a {

            private a() {
            }

            /** Hands a message to the view's bridge; without the captcha there is nothing to do. */
            public static void a(b bridge, String message) {
            }
        }
    }
}

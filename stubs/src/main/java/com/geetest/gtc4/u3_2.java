// Stand-in for a GeeTest device-check helper (obfuscated name u3_2; library not served by the registry): no device check runs here.
package com.geetest.gtc4;

import android.content.Context;

public final class u3_2 {

    private u3_2() {
    }

    /** Reports a value to the device check; without the library there is nothing to do. */
    public static void a(Context context, Integer value) {
    }
}

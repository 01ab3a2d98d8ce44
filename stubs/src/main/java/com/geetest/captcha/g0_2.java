// Stand-in for a GeeTest JavaScript result callback (obfuscated name g0_2; library not served by the registry): the result of an evaluated script is not needed and is dropped.
package com.geetest.captcha;

import android.webkit.ValueCallback;

public class g0_2 implements ValueCallback<String> {

    public final int kind;

    public g0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onReceiveValue(String value) {
    }
}

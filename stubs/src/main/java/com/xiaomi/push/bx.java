// Stand-in for a Mi Push SDK background job (obfuscated name bx; library not served by the registry): there is no push service here, so running it does nothing.
package com.xiaomi.push;

public class bx implements Runnable {

    @Override
    public void run() {
    }
}

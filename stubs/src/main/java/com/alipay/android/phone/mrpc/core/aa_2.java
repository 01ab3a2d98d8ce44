// Stand-in for Alipay mrpc internals (not reachable from the app's jobs): the invocation settings
// of an RPC facade; the security token given to a() is kept but never sent anywhere.
package com.alipay.android.phone.mrpc.core;

public final class aa_2 {
    public String token;

    public void a(String token) {
        this.token = token;
    }
}

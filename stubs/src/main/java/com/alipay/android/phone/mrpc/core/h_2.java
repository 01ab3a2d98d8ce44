// Stand-in for Alipay mrpc internals (not reachable from the app's jobs): the RPC client that
// builds service facades. No Alipay server is available, so a() gives a facade whose every call
// answers nothing (null, false or 0) and sends nothing.
package com.alipay.android.phone.mrpc.core;

import android.content.Context;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;

public final class h_2 {
    public h_2(Context context) {
    }

    public <T> T a(Class<T> serviceClass, aa_2 settings) {
        return serviceClass.cast(Proxy.newProxyInstance(serviceClass.getClassLoader(), new Class<?>[]{serviceClass},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        switch (method.getName()) {
                            case "equals":
                                return proxy == args[0];
                            case "hashCode":
                                return System.identityHashCode(proxy);
                            default:
                                return "h_2 facade of " + serviceClass.getName();
                        }
                    }
                    Class<?> r = method.getReturnType();
                    // The default value of the return type: null, false or zero.
                    return r.isPrimitive() && r != void.class ? Array.get(Array.newInstance(r, 1), 0) : null;
                }));
    }
}

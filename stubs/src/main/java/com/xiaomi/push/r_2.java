// Stand-in for a Mi Push SDK class-loading helper (obfuscated name r_2; library not served by the registry).
package com.xiaomi.push;

import android.content.Context;

public final class r_2 {

    private r_2() {
    }

    /** Loads the named class with the context's class loader. */
    public static Class<?> a(Context context, String className) throws ClassNotFoundException {
        return Class.forName(className, true, context.getClassLoader());
    }
}

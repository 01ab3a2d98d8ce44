// Stand-in for LogX (com.king.logx; library not served by the registry): writes to android.util.Log.
package com.king.logx;

import android.util.Log;

public final class LogX {

    private static final String TAG = "LogX";

    private LogX() {
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void w(Throwable t) {
        Log.w(TAG, t);
    }
}

package com.torrozo.app.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.hjq.toast.Toaster;
import com.torrozo.app.R;

/**
 * Whether the device is online; isNetworkAvailable also tells the user when it is not.
 */
public final class NetworkUtil {

    private NetworkUtil() {
    }

    public static boolean isNetworkAvailableWithNoToast(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static boolean isNetworkAvailable(Context context) {
        boolean available = isNetworkAvailableWithNoToast(context);
        if (!available) {
            Toaster.show(R.string.Toast_NetworkError);
        }
        return available;
    }
}

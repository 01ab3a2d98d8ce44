/*
 * Asks the ConnectivityManager for the active network and whether it reports internet capability;
 * isNetworkAvailable wraps that check and shows a short toast when it fails.
 */
package com.torrozo.app.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.widget.Toast;

import com.torrozo.app.R;

/**
 * Tells whether the device has a usable network; isNetworkAvailable also tells the user when it
 * has none.
 */
public final class NetworkUtil {

    private NetworkUtil() {
    }

    public static boolean isNetworkAvailable(Context context) {
        boolean available = isNetworkAvailableWithNoToast(context);
        // The toast needs a context, so a null context returns false without telling the user.
        if (!available && context != null) {
            Toast.makeText(context, context.getString(R.string.Toast_NetworkError), Toast.LENGTH_SHORT).show();
        }
        return available;
    }

    public static boolean isNetworkAvailableWithNoToast(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        Network network = manager.getActiveNetwork();
        if (network == null) {
            return false;
        }
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
        // The capability is the network's own claim of internet access; validation is not checked,
        // so a network behind a sign-in page still counts as available.
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}

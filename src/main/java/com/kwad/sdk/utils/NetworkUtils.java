/*
 * Reads the connection state through ConnectivityManager. getNetworkType returns the type of the
 * active network only when it is connected. It also returns -1 when the service lookup or any call
 * throws. isWifiConnected compares that value with TYPE_WIFI, so offline or an error gives false.
 */
package com.kwad.sdk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {

    // The active network's ConnectivityManager type, -1 when offline or unknown.
    public static int getNetworkType(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            return info != null && info.isConnected() ? info.getType() : -1;
        } catch (Throwable t) {
            return -1;
        }
    }

    public static boolean isWifiConnected(Context context) {
        return getNetworkType(context) == ConnectivityManager.TYPE_WIFI;
    }
}

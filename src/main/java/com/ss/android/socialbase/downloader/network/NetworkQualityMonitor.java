/*
 * Maps the active network's reported downstream bandwidth to a NetworkQuality class. Nothing is
 * cached: each getCurrentQuality() call asks the connectivity service anew, and every missing
 * piece or error yields UNKNOWN.
 */
package com.ss.android.socialbase.downloader.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;

import com.ss.android.socialbase.downloader.downloader.AppContextHolder;

/** Reads the quality class of the current connection from the downstream bandwidth the system reports. */
public class NetworkQualityMonitor {

    private static final NetworkQualityMonitor INSTANCE = new NetworkQualityMonitor();

    public static NetworkQualityMonitor getInstance() {
        return INSTANCE;
    }

    public NetworkQuality getCurrentQuality() {
        Context context = AppContextHolder.getAppContext();
        // getActiveNetwork needs API 23 (M), so older systems and a missing app context both
        // report UNKNOWN.
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return NetworkQuality.UNKNOWN;
        }
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Network network = manager == null ? null : manager.getActiveNetwork();
            NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
            if (capabilities == null) {
                return NetworkQuality.UNKNOWN;
            }
            return ofKbps(capabilities.getLinkDownstreamBandwidthKbps());
        } catch (Throwable e) {
            return NetworkQuality.UNKNOWN;
        }
    }

    /**
     * Thresholds in kbps: 0 or less is UNKNOWN, 1 to 149 POOR, 150 to 549 MODERATE, 550 to 1999
     * GOOD, and 2000 and up EXCELLENT. For example, 550 gives GOOD and 149 gives POOR.
     */
    static NetworkQuality ofKbps(int kbps) {
        if (kbps <= 0) {
            return NetworkQuality.UNKNOWN;
        }
        if (kbps < 150) {
            return NetworkQuality.POOR;
        }
        if (kbps < 550) {
            return NetworkQuality.MODERATE;
        }
        return kbps < 2000 ? NetworkQuality.GOOD : NetworkQuality.EXCELLENT;
    }
}

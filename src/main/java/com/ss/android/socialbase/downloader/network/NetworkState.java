/*
 * Caches whether the device is on Wi-Fi in a static flag that refresh() updates from the app
 * context.
 */
package com.ss.android.socialbase.downloader.network;

import com.ss.android.socialbase.downloader.downloader.AppContextHolder;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;

/**
 * Whether the device is on Wi-Fi, as last read by {@link #refresh()}.
 */
public class NetworkState {

    /**
     * Starts true, so it reads as Wi-Fi until a refresh() with a context runs; volatile so that
     * other threads see the latest value.
     */
    public static volatile boolean isWifi = true;

    /**
     * Without an app context the old value stays.
     */
    public static void refresh() {
        if (AppContextHolder.getAppContext() != null) {
            isWifi = DownloadUtils.isWifiConnected(AppContextHolder.getAppContext());
        }
    }
}

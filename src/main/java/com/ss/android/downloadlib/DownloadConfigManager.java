/*
 * Process-wide single holder of the optional handler provider; callers reach it through
 * getInstance and must expect null.
 */
package com.ss.android.downloadlib;

import com.ss.android.download.api.config.DownloadHandlerProvider;

/**
 * Holds the provider of other download entries for special URLs; none unless the host sets one.
 */
public class DownloadConfigManager {

    private static final DownloadConfigManager INSTANCE = new DownloadConfigManager();

    /**
     * Volatile, so a provider stored on one thread is seen by readers on any other.
     */
    private volatile DownloadHandlerProvider handlerProvider;

    public static DownloadConfigManager getInstance() {
        return INSTANCE;
    }

    public DownloadHandlerProvider getHandlerProvider() {
        return handlerProvider;
    }
}

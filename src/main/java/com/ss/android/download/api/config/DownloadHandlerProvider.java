/*
 * Two queries keyed by the same download URL string: a yes/no check, and a lookup that returns a
 * DownloadConfigurator.
 */
package com.ss.android.download.api.config;

import com.ss.android.download.api.DownloadConfigurator;

/**
 * Hands out another download library entry for the URLs it can handle.
 */
public interface DownloadHandlerProvider {

    boolean canHandle(String downloadUrl);

    DownloadConfigurator getHandler(String downloadUrl);
}

/*
 * Keeps one volatile manager reference shared across threads and returns it only for an
 * independent request; any other request always gets null.
 */
package com.ss.android.socialbase.downloader.impls;

import com.ss.android.socialbase.downloader.downloader.RemoteDownloadManager;

/**
 * Hands out the download manager of the separate downloader process, once one is bound; null before.
 */
public class RemoteManagerProvider {

    public static volatile RemoteDownloadManager independentRemote;

    public static RemoteDownloadManager getRemote(boolean independent) {
        return independent ? independentRemote : null;
    }
}

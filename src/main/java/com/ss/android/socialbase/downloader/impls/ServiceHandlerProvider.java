/*
 * Picks a download service handler: the volatile independentHandler when the caller asks for the
 * independent one and it is set, otherwise the handler AppContextHolder gives for this process.
 */
package com.ss.android.socialbase.downloader.impls;

import com.ss.android.socialbase.downloader.downloader.AppContextHolder;
import com.ss.android.socialbase.downloader.downloader.DownloadServiceHandler;

/**
 * Hands out the handler of the download service: the one of the separate downloader process
 * when asked for it and one is set, else the one of this process.
 */
public class ServiceHandlerProvider {

    public static volatile DownloadServiceHandler independentHandler;

    public static DownloadServiceHandler getHandler(boolean independent) {
        DownloadServiceHandler handler = independent ? independentHandler : null;
        // While independentHandler is still null, an independent request quietly gets the
        // in-process handler rather than null.
        return handler != null ? handler : AppContextHolder.getDownloadServiceHandler();
    }
}

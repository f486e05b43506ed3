/*
 * Its single method receives each task the service passes on.
 */
package com.ss.android.socialbase.downloader.impls;

import com.ss.android.socialbase.downloader.model.DownloadTask;

/**
 * Runs the download tasks the download service hands it.
 */
public interface DownloadDispatcher {

    void dispatch(DownloadTask task);
}

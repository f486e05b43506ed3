/*
 * A single instance forwards each step. processTask goes to the Downloader bound to
 * AppContextHolder's context, and refreshTask goes to the RetryScheduler as if the retry delay had
 * run out.
 */
package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.impls.RetryScheduler;

/**
 * The steps {@link com.ss.android.socialbase.downloader.impls.DownloadHandleService} takes on a download it is handed by id.
 */
public class DownloadController {

    /**
     * Made when the class loads, so getInstance never returns null.
     */
    public static final DownloadController INSTANCE = new DownloadController();

    public static DownloadController getInstance() {
        return INSTANCE;
    }

    /** Hands download {@code id}'s task to the download service again; it goes on from its stored progress. */
    public void processTask(int id) {
        Downloader.getInstance(AppContextHolder.getAppContext()).resume(id);
    }

    /** Tries download {@code id} again now, as when its retry time is up. */
    public void refreshTask(int id) {
        RetryScheduler.getInstance().onRetryTimeout(id);
    }
}

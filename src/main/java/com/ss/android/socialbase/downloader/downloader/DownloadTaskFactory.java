/*
 * Stores the caller's context in the shared holder, then returns a new task over an empty download
 * info for the caller's builder calls to fill.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;

/**
 * Starts a download task for the app downloader; its builder methods fill the task's info.
 */
public class DownloadTaskFactory {

    public static DownloadTask with(Context context) {
        AppContextHolder.setContext(context);
        return new DownloadTask(new DownloadInfo());
    }
}

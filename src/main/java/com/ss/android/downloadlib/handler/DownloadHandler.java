/*
 * The single instance is passed to the app downloader as its install option handler. handle looks
 * up the ad record for the download through DownloadInfoCache, stamps it with the current
 * wall-clock time in milliseconds as the last install time, and then lets the install go ahead.
 */
package com.ss.android.downloadlib.handler;

import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.addownload.cache.DownloadInfoCache;
import com.ss.android.socialbase.appdownloader.callback.InstallCallback;
import com.ss.android.socialbase.appdownloader.callback.InstallOptionHandler;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

/** The ad library's step before the app downloader installs a download: marks the ad as waiting for its install. */
public class DownloadHandler implements InstallOptionHandler {

    private static final DownloadHandler INSTANCE = new DownloadHandler();

    public static DownloadHandler getInstance() {
        return INSTANCE;
    }

    @Override
    public void handle(DownloadInfo downloadInfo, InstallCallback callback) {
        // A null download skips the cache lookup. Downloads with no ad record are still allowed to
        // install.
        AdDownloadInfo adInfo = downloadInfo == null ? null : DownloadInfoCache.getInstance().getAdInfoByTask(downloadInfo);
        if (adInfo != null) {
            adInfo.setLastInstallTime(System.currentTimeMillis());
        }
        if (callback != null) {
            // onProceed is called whether or not an ad record was found, so this step never blocks
            // the install.
            callback.onProceed();
        }
    }
}

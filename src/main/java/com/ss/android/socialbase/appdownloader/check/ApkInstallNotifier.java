/*
 * On download completion, hands the download id to DownloadInstallHelper.tryInstall with the app
 * context and false as its last flag. It does nothing for a null download or before an app context
 * is set, so such a call is dropped, not retried.
 */
package com.ss.android.socialbase.appdownloader.check;

import com.ss.android.socialbase.appdownloader.DownloadInstallHelper;
import com.ss.android.socialbase.downloader.downloader.AppContextHolder;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

/**
 * Starts the install of an apk download that asked to be installed once it is complete.
 */
public class ApkInstallNotifier {

    public static void onDownloadCompleted(DownloadInfo downloadInfo) {
        if (downloadInfo == null || AppContextHolder.getAppContext() == null) {
            return;
        }
        DownloadInstallHelper.tryInstall(AppContextHolder.getAppContext(), downloadInfo.getId(), false);
    }
}

/*
 * Uses the ad's source as the download id and asks the Downloader for that download. It resumes
 * the download when the real status is -2 and restarts it otherwise. If the ad or its download is
 * missing, nothing happens.
 */
package com.ss.android.downloadlib.helper;

import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.addownload.DownloadContext;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

/** Goes on with an ad's download the user agreed to continue: resumes it when paused, else restarts it. */
public class DownloadStartHandler {

    public static void handleDownloadStart(AdDownloadInfo adInfo) {
        if (adInfo == null) {
            return;
        }
        Downloader downloader = Downloader.getInstance(DownloadContext.getContext());
        DownloadInfo info = downloader.getDownloadInfo(adInfo.getSource());
        if (info == null) {
            return;
        }
        // Only status -2 resumes the existing download. Any other status, such as a failed
        // download, restarts it by id.
        if (info.getRealStatus() == -2) {
            downloader.resume(info.getId());
        } else {
            downloader.restart(info.getId());
        }
    }
}

/*
 * Download check that finds the downloader's record for the ad download, by task key or by url,
 * and hands both to WifiReserveManager, whose answer decides whether the action is intercepted.
 */
package com.ss.android.downloadlib.addownload.confirm;

import android.text.TextUtils;

import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.AppDownloadManager;
import com.ss.android.downloadlib.addownload.DownloadContext;
import com.ss.android.downloadlib.addownload.WifiReserveManager;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

/** The check HandlerManager always runs: offers to pause now and go on once on Wi-Fi (WifiReserveManager). */
public class DialogCheck implements DownloadCheck {

    @Override
    public boolean shouldIntercept(AdDownloadInfo downloadInfo2, int style, ConfirmCallback confirmCallback) {
        // Null ad info is never intercepted.
        if (downloadInfo2 == null) {
            return false;
        }
        DownloadInfo downloadInfo;
        if (!TextUtils.isEmpty(downloadInfo2.getTaskKey())) {
            downloadInfo = AppDownloadManager.getInstance(DownloadContext.getContext()).getDownloadInfo2(downloadInfo2.getTaskKey(), null, true);
        } else {
            downloadInfo = AppDownloadManager.getInstance(DownloadContext.getContext()).queryDownloadInfo(downloadInfo2.getDownloadUrl());
        }
        // Passes false and no delete callback, where BasicConfirmHandler passes true and its own
        // callback.
        return WifiReserveManager.reserveWifi(downloadInfo2, downloadInfo, style, confirmCallback, false, null);
    }
}

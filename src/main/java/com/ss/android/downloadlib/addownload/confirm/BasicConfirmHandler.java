/*
 * Confirm handler that looks up the downloader's record of the ad download and lets
 * WifiReserveManager decide whether to show the Wi-Fi prompt; that answer becomes this handler's
 * answer.
 */
package com.ss.android.downloadlib.addownload.confirm;

import android.text.TextUtils;

import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.AppDownloadManager;
import com.ss.android.downloadlib.addownload.DownloadContext;
import com.ss.android.downloadlib.addownload.WifiReserveManager;
import com.ss.android.downloadlib.addownload.dialog.DeleteCallback;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

/** First prompt of ConfirmDispatcher: offers to hold the download until Wi-Fi (WifiReserveManager, Wi-Fi only). */
public class BasicConfirmHandler implements ConfirmHandler {

    @Override
    public boolean showConfirmDialog(AdDownloadInfo info2, int action, ConfirmCallback confirmCallback, DeleteCallback callback2) {
        // With no ad info there is nothing to prompt for, so the action is left to go on.
        if (info2 == null) {
            return false;
        }
        DownloadInfo downloadInfo;
        // A task key takes precedence; the download url is used for the lookup only when no key is
        // set.
        if (!TextUtils.isEmpty(info2.getTaskKey())) {
            downloadInfo = AppDownloadManager.getInstance(DownloadContext.getContext()).getDownloadInfo2(info2.getTaskKey(), null, true);
        } else {
            downloadInfo = AppDownloadManager.getInstance(DownloadContext.getContext()).queryDownloadInfo(info2.getDownloadUrl());
        }
        // Unlike DialogCheck, passes true and the delete callback through.
        return WifiReserveManager.reserveWifi(info2, downloadInfo, action, confirmCallback, true, callback2);
    }
}

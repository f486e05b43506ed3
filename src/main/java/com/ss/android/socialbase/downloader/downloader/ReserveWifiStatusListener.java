/*
 * A single callback that carries the affected download, its new reservation status and the reason
 * for the change.
 */
package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

/**
 * Told when a download waiting for Wi-Fi changes its reservation state.
 */
public interface ReserveWifiStatusListener {

    void onStatusChanged(DownloadInfo info, int status, int reason);
}

package com.ss.android.socialbase.downloader.model;

import com.ss.android.socialbase.downloader.depend.DownloadDepend;
import com.ss.android.socialbase.downloader.depend.MonitorDepend;

/**
 * A download handed to the downloader: its info and the host's callbacks for it.
 */
public class DownloadTask {

    public DownloadInfo downloadInfo;
    public MonitorDepend monitorDepend;
    public DownloadDepend depend;

    public DownloadTask(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    public DownloadInfo getDownloadInfo() {
        return downloadInfo;
    }

    public int getDownloadId() {
        return downloadInfo == null ? 0 : downloadInfo.getId();
    }

    public MonitorDepend getMonitorDepend() {
        return monitorDepend;
    }

    public DownloadDepend getDepend() {
        return depend;
    }
}

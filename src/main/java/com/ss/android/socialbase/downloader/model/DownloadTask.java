package com.ss.android.socialbase.downloader.model;

import com.ss.android.socialbase.downloader.depend.DownloadDepend;
import com.ss.android.socialbase.downloader.depend.DownloadInterceptor;
import com.ss.android.socialbase.downloader.depend.MonitorDepend;
import com.ss.android.socialbase.downloader.downloader.AppContextHolder;
import com.ss.android.socialbase.downloader.downloader.DownloadServiceHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * A download handed to the downloader: its info and the host's callbacks for it.
 */
public class DownloadTask {

    public DownloadInfo downloadInfo;
    public MonitorDepend monitorDepend;
    public DownloadDepend depend;
    public final List<DownloadInterceptor> downloadCompleteHandlers = new ArrayList<>();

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

    /** Hands this task to the download service, which runs it. */
    public void download() {
        DownloadServiceHandler handler = AppContextHolder.getDownloadServiceHandler();
        if (handler != null) {
            handler.onTaskAdded(this);
        }
    }

    public void setDownloadCompleteHandlers(List<DownloadInterceptor> handlers) {
        downloadCompleteHandlers.clear();
        if (handlers != null) {
            downloadCompleteHandlers.addAll(handlers);
        }
    }
}

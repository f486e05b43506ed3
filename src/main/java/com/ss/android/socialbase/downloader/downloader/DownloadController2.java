package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.impls.ServiceHandlerProvider;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

/**
 * Tells which process a download runs in and hands out that process's download service.
 */
public class DownloadController2 {

    public static final DownloadController2 INSTANCE = new DownloadController2();

    public static DownloadController2 getInstance() {
        return INSTANCE;
    }

    /** 1 when download {@code id} runs in the separate downloader process, else 0. */
    public int getProcessType(int id) {
        DownloadInfo info = Downloader.getInstance(AppContextHolder.getAppContext()).getDownloadInfo(id);
        return info != null && info.isNeedIndependentProcess() && AppContextHolder.isMultiProcessEnabled() ? 1 : 0;
    }

    public RemoteDownloadManager getDownloadManager(int id) {
        return new RemoteDownloadManager(ServiceHandlerProvider.getHandler(getProcessType(id) == 1));
    }
}

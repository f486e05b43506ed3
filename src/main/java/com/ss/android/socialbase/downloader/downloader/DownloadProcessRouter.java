/*
 * Looks up each download through the Downloader of AppContextHolder's context and works out from
 * its info which process it runs in. That process type then picks the service handler that a
 * RemoteDownloadManager wraps.
 */
package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.depend.DownloadInterceptor;
import com.ss.android.socialbase.downloader.impls.ServiceHandlerProvider;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

/**
 * Tells which process a download runs in and hands out that process's download service.
 */
public class DownloadProcessRouter {

    public static final DownloadProcessRouter INSTANCE = new DownloadProcessRouter();

    public static DownloadProcessRouter getInstance() {
        return INSTANCE;
    }

    /** 1 when download {@code id} runs in the separate downloader process, else 0. */
    public int getProcessType(int id) {
        DownloadInfo info = Downloader.getInstance(AppContextHolder.getAppContext()).getDownloadInfo(id);
        // All three conditions must hold. An unknown id, a download that does not ask for its own
        // process, or multi-process turned off each gives 0.
        return info != null && info.isNeedIndependentProcess() && AppContextHolder.isMultiProcessEnabled() ? 1 : 0;
    }

    public RemoteDownloadManager getDownloadManager(int id) {
        // Builds a new wrapper on every call; the handler belongs to the separate process when the
        // type is 1.
        return new RemoteDownloadManager(ServiceHandlerProvider.getHandler(getProcessType(id) == 1));
    }

    public DownloadInfo getDownloadInfo(int id) {
        return Downloader.getInstance(AppContextHolder.getAppContext()).getDownloadInfo(id);
    }

    /** The first interceptor the task of download {@code id} was given; null when none. */
    public DownloadInterceptor getDownloadInterceptor(int id) {
        DownloadTask task = Downloader.getInstance(AppContextHolder.getAppContext()).getTask(id);
        // Reads the first entry of the task's downloadCompleteHandlers list; a missing task or an
        // empty list gives null.
        return task == null || task.downloadCompleteHandlers.isEmpty() ? null : task.downloadCompleteHandlers.get(0);
    }

    /** Whether download {@code id} can go on where it stopped. */
    public boolean canResume(int id) {
        DownloadInfo info = getDownloadInfo(id);
        return info != null && info.isBreakpointAvailable();
    }
}

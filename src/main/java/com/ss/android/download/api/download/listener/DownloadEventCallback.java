/*
 * Two kinds of input reach it: the model, controller and event config of an ad action, and the
 * downloader's DownloadInfo with its status changes, its failures (a BaseException plus a message)
 * and its info messages at two levels.
 */
package com.ss.android.download.api.download.listener;

import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

/** A host listener on all ad downloads (registered with DownloadEventHub#addListener). */
public interface DownloadEventCallback {
    void onModelEvent(DownloadModel model, DownloadController controller, DownloadEventConfig eventConfig);

    void onStatusChange(DownloadInfo info);

    void onFailure(DownloadInfo info, BaseException exception, String message);

    void onInfo(DownloadInfo info, String message);

    /**
     * Takes the same DownloadInfo-plus-message shape as onInfo, as a second, separate channel.
     */
    void onSecondaryInfo(DownloadInfo info, String message);
}

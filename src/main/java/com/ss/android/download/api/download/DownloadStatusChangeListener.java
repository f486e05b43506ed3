/*
 * Each state has its own callback: start carries the model and controller, active and paused carry
 * a percent, and the rest carry only the DownloadShortInfo snapshot. DefaultStatusChangeListener
 * implements all of them as no-ops.
 */
package com.ss.android.download.api.download;

import com.ss.android.download.api.model.DownloadShortInfo;

/** Told how the download behind an ad button goes, to show its state. */
public interface DownloadStatusChangeListener {
    void onIdle();

    void onDownloadStart(DownloadModel model, DownloadController controller);

    void onDownloadActive(DownloadShortInfo info, int percent);

    void onDownloadPaused(DownloadShortInfo info, int percent);

    void onDownloadFailed(DownloadShortInfo info);

    void onDownloadFinished(DownloadShortInfo info);

    void onInstalled(DownloadShortInfo info);
}

/*
 * Implements every DownloadStatusChangeListener callback with an empty body, so a caller can call
 * any state method on it without a null check and nothing happens.
 */
package com.ss.android.download.api.config;

import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;
import com.ss.android.download.api.model.DownloadShortInfo;

/** The listener a download task keeps when the host binds none: it takes the states and shows nothing. */
public class DefaultStatusChangeListener implements DownloadStatusChangeListener {
    @Override
    public void onIdle() {
    }

    /**
     * The model and controller are ignored and nothing is stored, so the object has no state and
     * one instance can serve any number of tasks.
     */
    @Override
    public void onDownloadStart(DownloadModel model, DownloadController controller) {
    }

    @Override
    public void onDownloadActive(DownloadShortInfo info, int percent) {
    }

    @Override
    public void onDownloadPaused(DownloadShortInfo info, int percent) {
    }

    @Override
    public void onDownloadFailed(DownloadShortInfo info) {
    }

    @Override
    public void onDownloadFinished(DownloadShortInfo info) {
    }

    @Override
    public void onInstalled(DownloadShortInfo info) {
    }
}

package com.ss.android.downloadlib.addownload.cache;

import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.downloadad.api.model.DownloadInfo2;

/**
 * One ad download as the caller handed it over: its id with the model, event config and controller
 * (see DownloadInfoCache#buildBundle), plus the stored record once there is one.
 */
public class DownloadTask2 {

    public long id;
    public DownloadModel model;
    public DownloadEventConfig eventConfig;
    public DownloadController controller;
    public DownloadInfo2 info;

    public DownloadTask2() {
    }

    public DownloadTask2(long id, DownloadModel model, DownloadEventConfig eventConfig, DownloadController controller) {
        this.id = id;
        this.model = model;
        this.eventConfig = eventConfig;
        this.controller = controller;
    }

    /** A bundle missing its id or any of its three parts cannot be reported or started. */
    public boolean isInvalid() {
        return id <= 0 || model == null || eventConfig == null || controller == null;
    }
}

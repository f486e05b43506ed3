package com.ss.android.downloadlib.addownload.cache;

/**
 * What the compliance pages show of one ad download, keyed by its model id.
 */
public class DownloadInfoBundle {

    public long modelId;

    public long getModelId() {
        return modelId;
    }
}

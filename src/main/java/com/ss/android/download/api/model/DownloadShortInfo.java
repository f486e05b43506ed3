package com.ss.android.download.api.model;

/**
 * Short progress snapshot of one download.
 */
public class DownloadShortInfo {

    public long id;
    public long currentBytes;
    public long totalBytes;
}

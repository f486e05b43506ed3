/*
 * Value holder of a finished download's ids, labels, url and package for the later install check;
 * its fields are public and mutable.
 */
package com.ss.android.downloadlib.addownload.cache;

/** What DownloadCheckHandler needs of a finished download to check later whether its app got installed. */
public class DownloadCheckInfo {
    public long downloadId;
    public long modelId;
    public long extraValue;
    public String logExtra;
    public String label;
    public String downloadUrl;
    public String packageName;
    /**
     * Not set by the constructor, so it stays null until a caller assigns it.
     */
    public String savePath;

    public DownloadCheckInfo(long downloadId, long modelId, long extraValue, String logExtra, String label,
                             String downloadUrl, String packageName) {
        this.downloadId = downloadId;
        this.modelId = modelId;
        this.extraValue = extraValue;
        this.logExtra = logExtra;
        this.label = label;
        this.downloadUrl = downloadUrl;
        this.packageName = packageName;
    }
}

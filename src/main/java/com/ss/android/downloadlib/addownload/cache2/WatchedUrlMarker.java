package com.ss.android.downloadlib.addownload.cache2;

/**
 * Marks a download url as watched by {@link DownloadStateManager}.
 */
public interface WatchedUrlMarker {
}

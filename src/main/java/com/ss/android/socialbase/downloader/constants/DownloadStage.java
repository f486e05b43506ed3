/*
 * Two start stages: loading the cache, then having loaded it.
 */
package com.ss.android.socialbase.downloader.constants;

/** How far the downloader's start has come. */
public enum DownloadStage {
    CACHE_LOADING,
    CACHE_LOADED
}

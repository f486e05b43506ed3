package com.ss.android.download.api.download;

/**
 * Marks an event config that carries no settings of its own: the library puts its defaults in its place.
 */
public interface SimpleDownloadEventConfig extends DownloadEventConfig {
}

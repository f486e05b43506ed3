/*
 * One callback with no arguments and no result; the host frees the space itself.
 */
package com.ss.android.download.api.config;

/** The host app's download settings hook: told to free space when a download runs short of it. */
public interface DownloadConfig {
    void onClean();
}

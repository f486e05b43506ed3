/*
 * Receives the current and required byte counts; the callback lets it report space it frees after
 * returning.
 */
package com.ss.android.socialbase.downloader.depend;

/**
 * Asked when a download lacks disk space: frees what it can and tells whether enough is free now.
 */
public interface DiskSpaceHandler {

    boolean freeUpSpace(long curBytes, long requiredBytes, DiskSpaceCallback callback);
}

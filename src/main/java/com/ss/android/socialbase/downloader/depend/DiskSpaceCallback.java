/*
 * Takes no arguments; the handler that holds it decides when to call it.
 */
package com.ss.android.socialbase.downloader.depend;

/**
 * Told by a DiskSpaceHandler once it has freed the space a download needed.
 */
public interface DiskSpaceCallback {

    void onSpaceFreed();
}

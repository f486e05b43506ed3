package com.ss.android.socialbase.downloader.depend;

/**
 * The host's calculator that adjusts a download's chunks: handed from the request to its task as it is.
 */
public interface ChunkAdjustCalculator {
}

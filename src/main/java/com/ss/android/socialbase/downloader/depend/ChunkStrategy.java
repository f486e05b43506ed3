package com.ss.android.socialbase.downloader.depend;

/**
 * The host's chunk strategy for a download: handed from the request to its task as it is.
 */
public interface ChunkStrategy {
}

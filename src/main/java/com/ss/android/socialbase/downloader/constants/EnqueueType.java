package com.ss.android.socialbase.downloader.constants;

/**
 * How a download is put in the queue: kept on its info and handed back to the request when it
 * is enqueued again.
 */
public interface EnqueueType {
}

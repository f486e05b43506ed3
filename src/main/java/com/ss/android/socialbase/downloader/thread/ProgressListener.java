package com.ss.android.socialbase.downloader.thread;

import com.ss.android.socialbase.downloader.network.HttpConnection;

/**
 * Told how a segmented download goes: a range connected, the file's length, the bytes written.
 */
public interface ProgressListener {

    void onConnected(String url, HttpConnection connection, long offset);

    void onTotalLength(long totalLength);

    /** {@code bytes} more were written; answers whether the written state may be flushed now. */
    boolean reportBytes(int bytes);
}

/*
 * Contract for a received response's status code and headers, with cancel() to drop it.
 */
package com.ss.android.socialbase.downloader.network;

/**
 * A response the downloader got: its status code and headers.
 */
public interface HttpResponse {

    int getCode();

    String getHeader(String key);

    void cancel();
}

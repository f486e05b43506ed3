package com.ss.android.socialbase.downloader.network;

/**
 * The status line of a response the downloader got.
 */
public interface HttpResponse {

    int getResponseCode();
}

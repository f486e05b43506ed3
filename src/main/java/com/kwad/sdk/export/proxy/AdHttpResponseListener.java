/*
 * Calls go through AdHttpResponseHelper, which skips them when no listener is given.
 */
package com.kwad.sdk.export.proxy;

// Told as a download runs: when the response starts, after each read (answering true to stop
// the download), and when it ends.
public interface AdHttpResponseListener {
    void onResponseStart();

    boolean onResponseProgress(long readBytes, long totalBytes);

    void onResponseEnd();
}

/*
 * Null-tolerant wrappers around AdHttpResponseListener, so downloaders can call them without
 * checking whether a listener was given.
 */
package com.kwad.sdk.export.proxy;

// Tells a download's listener, when there is one, of its progress.
public final class AdHttpResponseHelper {

    public static void notifyResponseStart(AdHttpResponseListener listener) {
        if (listener != null) {
            listener.onResponseStart();
        }
    }

    // Whether the listener asks to stop the download.
    public static boolean notifyResponseProgress(AdHttpResponseListener listener, long readBytes, long totalBytes) {
        // A null listener yields false, so the download keeps going.
        return listener != null && listener.onResponseProgress(readBytes, totalBytes);
    }

    public static void notifyResponseEnd(AdHttpResponseListener listener) {
        if (listener != null) {
            listener.onResponseEnd();
        }
    }
}

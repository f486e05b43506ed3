/*
 * The requester gets back either a response string or a Throwable.
 */
package com.ss.android.download.api.config;

/**
 * Result of a network request made for the download library.
 */
public interface NetworkCallback {

    void onResponse(String response);

    void onError(Throwable th);
}

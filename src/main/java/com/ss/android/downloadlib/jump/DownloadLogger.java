/*
 * Forwards debug messages to the downloader's Logger, choosing the throwable-aware call when an
 * exception is given.
 */
package com.ss.android.downloadlib.jump;

import com.ss.android.socialbase.downloader.logging.Logger;

/** Debug log of the ad download library. */
public class DownloadLogger {

    public static final String TAG = "";

    public static void log(String tag, String message, Throwable throwable) {
        // A null throwable goes to the plain debug call, so callers can pass null freely.
        if (throwable == null) {
            Logger.debug(tag, message);
        } else {
            Logger.debugThrowable(tag, message, throwable);
        }
    }

    public static void log(String message) {
        Logger.debug(TAG, message);
    }

    public static void logJson(String tag, String json) {
        Logger.debug(tag, json);
    }
}

package com.ss.android.downloadlib.jump;

import com.ss.android.socialbase.downloader.logging.Logger2;

/** Debug log of the ad download library. */
public class DownloadLogger {

    public static final String TAG = "";

    public static void log(String tag, String message, Throwable throwable) {
        if (throwable == null) {
            Logger2.debug(tag, message);
        } else {
            Logger2.debugThrowable(tag, message, throwable);
        }
    }

    public static void log(String message) {
        Logger2.debug(TAG, message);
    }

    public static void logJson(String tag, String json) {
        Logger2.debug(tag, json);
    }
}

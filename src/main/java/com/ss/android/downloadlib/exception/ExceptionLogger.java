package com.ss.android.downloadlib.exception;

import com.ss.android.socialbase.downloader.logging.Logger2;

/**
 * Logs the errors the ad download library meets.
 */
public class ExceptionLogger {

    public static final String TAG = "";

    public static ExceptionLogger getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void logError(String message) {
        Logger2.errorMessage(TAG, message);
    }

    public void logError(Throwable throwable, String message) {
        Logger2.error(TAG, message, throwable);
    }

    public void reportException(Throwable throwable, String message) {
        logError(throwable, message);
    }

    public static class InstanceHolder {
        public static final ExceptionLogger INSTANCE = new ExceptionLogger();
    }
}

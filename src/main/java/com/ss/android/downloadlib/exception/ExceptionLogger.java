/*
 * Every method ends in Logger.errorMessage, Logger.error or Logger.warn under the same TAG. The
 * report, monitor and log variants differ only in name and all just write to the log. The single
 * instance lives in InstanceHolder.
 */
package com.ss.android.downloadlib.exception;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.logging.Logger;

/**
 * Logs the errors the ad download library meets.
 */
public class ExceptionLogger {

    public static final String TAG = "";

    public static ExceptionLogger getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void logError(String message) {
        Logger.errorMessage(TAG, message);
    }

    public void logError(Throwable throwable, String message) {
        Logger.error(TAG, message, throwable);
    }

    public void reportException(Throwable throwable, String message) {
        logError(throwable, message);
    }

    /** Reports a download error (its code and message) together with the throwable that caused it, if any. */
    public void reportException(Throwable cause, BaseException exception, int errorCode) {
        // The cause is preferred over the download exception as the logged throwable, and the
        // error code becomes the message text, so 1005 is logged as "1005".
        logError(cause != null ? cause : exception, String.valueOf(errorCode));
    }

    public void monitorException(Throwable throwable, String message) {
        reportException(throwable, message);
    }

    public void logException(Throwable throwable, String message) {
        logError(throwable, message);
    }

    /** Logs the message; the flag asks for it to be reported too, which a log line already is. */
    public void logErrorMessage(boolean report, String message) {
        logError(message);
    }

    public void reportError(String message) {
        logError(message);
    }

    public void logWarning(String message) {
        Logger.warn(TAG, message);
    }

    /**
     * Loaded on the first getInstance call, which creates the one ExceptionLogger.
     */
    public static class InstanceHolder {
        public static final ExceptionLogger INSTANCE = new ExceptionLogger();
    }
}

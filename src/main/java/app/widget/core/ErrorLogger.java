/*
 * Static wrappers over android.util.Log that all write under the class's simple name as tag:
 * logError and error log at error level, logWarning at warning level, and log, logMessage and
 * logEvent at info level.
 */
package app.widget.core;

import android.util.Log;

/**
 * Logs errors, warnings and events of the UI flows.
 */
public final class ErrorLogger {

    private static final String TAG = ErrorLogger.class.getSimpleName();

    private ErrorLogger() {
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void logWarning(String message) {
        Log.w(TAG, message);
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void logMessage(String message) {
        Log.i(TAG, message);
    }

    public static void logEvent(String message) {
        Log.i(TAG, message);
    }
}

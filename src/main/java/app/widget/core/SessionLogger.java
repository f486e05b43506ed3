/*
 * Writes under the fixed tag Logger6: plain messages at debug level with their own tag prepended,
 * Throwables at error level and Exceptions at warn level, both with stack traces.
 */
package app.widget.core;

import android.util.Log;

/**
 * Logs the steps of the session and request code and the errors they catch.
 */
public class SessionLogger {
    public static final String TAG = "Logger6";

    public static void log(String tag, String msg) {
        Log.d(TAG, tag + " " + msg);
    }

    public static void logError(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }

    public static void logException(Exception e) {
        Log.w(TAG, String.valueOf(e), e);
    }
}

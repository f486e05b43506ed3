/*
 * Static Log helpers under one fixed tag: log writes "tag msg" at debug level, and report writes a
 * throwable with its stack trace at error level.
 */
package app.widget.core;

import android.util.Log;

/**
 * Logs the steps of the plugin and request code and reports the errors they catch.
 */
public class ErrorReporter2 {
    public static final String TAG = "ErrorReporter2";

    public static void log(String tag, String msg) {
        Log.d(TAG, tag + " " + msg);
    }

    public static void report(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }
}

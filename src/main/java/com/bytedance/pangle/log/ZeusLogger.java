/*
 * Static wrappers over android.util.Log that all log under the one tag "Zeus" and put the caller's
 * tag and a space before each message. For example, d("Loader", "ok") logs "Loader ok".
 */
package com.bytedance.pangle.log;

import android.util.Log;

/**
 * The plugin framework's log: android.util.Log under the caller's tag; errReport marks errors worth reporting.
 */
public final class ZeusLogger {
    private static final String TAG = "Zeus";

    public static boolean isDebug() {
        // Log.isLoggable uses INFO as the default threshold, so this is false unless the level for
        // the Zeus tag has been lowered to DEBUG.
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static void d(String tag, String msg) {
        Log.d(TAG, tag + " " + msg);
    }

    public static void i(String tag, String msg) {
        Log.i(TAG, tag + " " + msg);
    }

    public static void w(String tag, String msg) {
        Log.w(TAG, tag + " " + msg);
    }

    public static void w(String tag, String msg, Throwable tr) {
        Log.w(TAG, tag + " " + msg, tr);
    }

    public static void errReport(String tag, String msg) {
        Log.e(TAG, tag + " " + msg);
    }

    public static void errReport(String tag, String msg, Throwable tr) {
        Log.e(TAG, tag + " " + msg, tr);
    }
}

/*
 * Thin static wrappers over android.util.Log: each level method forwards its tag and message to
 * the matching logcat call. debug, info and printStackTraceOnly are aliases that delegate to d, i
 * and printStackTrace.
 */
package com.kwad.sdk.core.log;

import android.util.Log;

// The SDK's log: messages go to logcat under the caller's tag.
public final class Logger2 {

    public static void d(String tag, String msg) {
        // String.valueOf turns a null msg into the text "null" before it reaches Log.
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void trace(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void w(String tag, Throwable t) {
        Log.w(tag, t);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, String.valueOf(msg), t);
    }

    public static void printStackTrace(Throwable t) {
        // A null throwable is ignored; otherwise the trace goes to standard error, not through Log
        // with a tag.
        if (t != null) {
            t.printStackTrace();
        }
    }

    public static void printStackTraceOnly(Throwable t) {
        printStackTrace(t);
    }
}

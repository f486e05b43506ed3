/*
 * Logs to logcat under the tag "AppLog", joining extra arguments with spaces, so ("a", 1, 2) logs
 * "a 1 2".
 */
package com.bytedance.applog.log;

import android.util.Log;

/**
 * Stand-in for the AppLog analytics SDK's global logger: writes to android.util.Log.
 */
public class LoggerImpl {
    private static final String TAG = "AppLog";
    private static final LoggerImpl GLOBAL = new LoggerImpl();

    public static LoggerImpl global() {
        return GLOBAL;
    }

    public void debug(String msg, Object... args) {
        Log.d(TAG, format(msg, args));
    }

    public void error(String msg, Object... args) {
        Log.e(TAG, format(msg, args));
    }

    public void error(int category, String msg, Throwable tr) {
        Log.e(TAG, category + " " + msg, tr);
    }

    private static String format(String msg, Object... args) {
        if (args == null || args.length == 0) {
            return msg;
        }
        StringBuilder sb = new StringBuilder(String.valueOf(msg));
        for (Object arg : args) {
            sb.append(' ').append(arg);
        }
        return sb.toString();
    }
}

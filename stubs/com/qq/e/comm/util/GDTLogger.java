package com.qq.e.comm.util;

import android.util.Log;

/**
 * Stand-in for the GDT ad SDK's logger: writes to android.util.Log.
 */
public class GDTLogger {
    private static final String TAG = "GDT";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void w(String msg, Throwable tr) {
        Log.w(TAG, String.valueOf(msg), tr);
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String msg, Throwable tr) {
        Log.e(TAG, String.valueOf(msg), tr);
    }
}

package com.bytedance.sdk.openadsdk.api;

import android.util.Log;

/** Log helper of the ad bridge code: {@code b} logs a message, {@code a} logs a failure with its cause. */
public final class c {
    private c() {
    }

    public static void b(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void a(String tag, String msg, Throwable th) {
        Log.e(tag, msg, th);
    }
}

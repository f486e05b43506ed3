/*
 * Thin wrappers over android.util.Log that pass tag and message straight through; the private
 * constructor keeps the class from being instantiated.
 */
package com.bytedance.sdk.openadsdk.api;

import android.util.Log;

/** Log helper of the ad bridge code: {@code debug} logs a message, {@code error} logs a failure with its cause. */
public final class SdkLog {
    private SdkLog() {
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void error(String tag, String msg, Throwable th) {
        Log.e(tag, msg, th);
    }
}

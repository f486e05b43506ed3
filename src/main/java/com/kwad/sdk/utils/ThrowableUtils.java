/*
 * One Handler bound to the main looper carries every posted runnable, so removeCallbacks can
 * cancel anything posted here before it runs. runOnUiThread runs inline when already on the main
 * thread and posts otherwise. postOnUiThread always posts, even from the main thread, so the
 * runnable runs after the current message.
 */
package com.kwad.sdk.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.Closeable;

// Main-thread posting, quiet closing and throwable text for the SDK.
public final class ThrowableUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    public static void postOnUiThread(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void runOnUiThreadDelay(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    public static void postDelayed(Runnable runnable, Object token, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        MAIN.removeCallbacks(runnable);
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                // Any failure while closing, even an Error, is swallowed.
                closeable.close();
            } catch (Throwable ignored) {
            }
        }
    }

    public static String toDisplayString(Throwable t) {
        // Gives the class name and message, such as "java.io.IOException: null" when the throwable
        // carries no message.
        return t == null ? "" : t.getClass().getName() + ": " + t.getMessage();
    }

    public static String getStackTraceString(Throwable t) {
        return Log.getStackTraceString(t);
    }
}

/*
 * Static helpers that turn values into report fields: null becomes the text "null", a negative
 * duration becomes zero, and a missing throwable becomes an empty string.
 */
package com.bytedance.pangle.log;

import android.util.Log;

/**
 * Turns values into the forms the framework's event reports carry.
 */
public final class LogUtils {
    public static String format(Object value) {
        return String.valueOf(value);
    }

    /** A duration in milliseconds; a negative one (clock change) counts as zero. */
    public static Long formatDuration(long millis) {
        // For example, -5 gives 0 and 120 stays 120.
        return Math.max(millis, 0L);
    }

    public static String formatThrowable(Throwable throwable) {
        return throwable == null ? "" : Log.getStackTraceString(throwable);
    }
}

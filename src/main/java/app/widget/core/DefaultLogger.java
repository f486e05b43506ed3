/*
 * A sink for the Android log: log prints through Log.println, and isLoggable defers to the
 * platform's per-tag level check.
 */
package app.widget.core;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The logger {@link LogManager} starts with: writes to the Android log when the tag is loggable there.
 */
public class DefaultLogger implements LogSink {
    @Override
    public void log(int priority, @NonNull String tag, @NonNull String message, @Nullable Throwable cause) {
        // A throwable's stack trace follows a newline, so a single println carries both the
        // message and the trace.
        Log.println(priority, tag, cause == null ? message : message + '\n' + Log.getStackTraceString(cause));
    }

    @Override
    public boolean isLoggable(int priority, @Nullable String tag) {
        // A null tag is never loggable, which keeps null away from Log.isLoggable.
        return tag != null && Log.isLoggable(tag, priority);
    }
}

package app.widget.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A logging backend: log() takes an int priority, a tag, a message and an optional throwable, and
 * isLoggable() lets callers skip work for filtered priorities.
 */
public interface LogSink {
    void log(int priority, @NonNull String tag, @NonNull String message, @Nullable Throwable cause);

    boolean isLoggable(int priority, @Nullable String tag);
}

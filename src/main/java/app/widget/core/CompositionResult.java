/*
 * Each constructor sets one field and leaves the other null. A null exception therefore marks
 * success even when the value itself is null.
 */
package app.widget.core;

import androidx.annotation.Nullable;

/**
 * The outcome of a composition task (ResultTask): the value it produced, or the exception that stopped it.
 */
public final class CompositionResult<V> {
    @Nullable
    public final V value;
    @Nullable
    public final Throwable exception;

    public CompositionResult(V value) {
        this.value = value;
        this.exception = null;
    }

    public CompositionResult(Throwable exception) {
        this.exception = exception;
        this.value = null;
    }
}

/*
 * A lazy value that is ready from the start: getValue returns the constructor's value every time
 * without computing anything, and toString prints "null" for a null value.
 */
package app.widget.core;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class InitializedLazy<T> implements LazyValue<T>, Serializable {
    public final T value;

    public InitializedLazy(T value) {
        this.value = value;
    }

    @Override
    public T getValue() {
        return this.value;
    }

    @Override
    @NotNull
    public String toString() {
        return String.valueOf(this.value);
    }
}

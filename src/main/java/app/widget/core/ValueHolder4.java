package app.widget.core;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class ValueHolder4<T> implements ValueSupplier2<T>, Serializable {
    public final T value;

    public ValueHolder4(T value) {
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

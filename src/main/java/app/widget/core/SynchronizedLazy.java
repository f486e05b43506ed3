/*
 * Thread-safe lazy value. _value holds the SharedInstance marker until the first getValue runs the
 * initializer under the lock; it then stores the result and drops the initializer so it can be
 * collected.
 */
package app.widget.core;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class SynchronizedLazy<T> implements LazyValue<T>, Serializable {
    public volatile Object _value;
    public ValueSupplier<? extends T> initializer;
    public final Object lock;

    public SynchronizedLazy(ValueSupplier initializer, Object lock, int mask) {
        // When bit 2 of mask is set, the given lock is discarded and the object itself becomes the
        // lock.
        if ((mask & 2) != 0) {
            lock = null;
        }
        Preconditions.requireNonNullWithMessage(initializer, StringDecoder.decode(""));
        this.initializer = initializer;
        this._value = SharedInstance.instance;
        this.lock = lock == null ? this : lock;
    }

    @Override
    public T getValue() {
        Object value = this._value;
        // Once a value is stored, this volatile read returns it without taking the lock.
        if (value != SharedInstance.instance) {
            return (T) value;
        } else {
            synchronized (this.lock) {
                Object current = this._value;
                // A second check inside the lock makes concurrent first callers run the
                // initializer only once.
                if (current == SharedInstance.instance) {
                    ValueSupplier<? extends T> supplier = this.initializer;
                    Preconditions.requireNonNull(supplier);
                    current = supplier.invoke();
                    this._value = current;
                    this.initializer = null;
                }
                return (T) current;
            }
        }
    }

    @Override
    @NotNull
    public String toString() {

        boolean initialized = this._value != SharedInstance.instance;
        // Reading state here does not trigger initialization; an unset value shows decoded text.
        String text = initialized ? String.valueOf(this.getValue()) : StringDecoder.decode("");
        return text;
    }

    /**
     * Serialization writes an InitializedLazy holding the value, which forces initialization
     * first.
     */
    private Object writeReplace() {
        return new InitializedLazy(this.getValue());
    }

}

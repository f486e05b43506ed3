/*
 * Double-checked locking on a volatile field; a null result is never cached, so compute runs
 * again, and once a value is cached later arguments are ignored.
 */
package com.bytedance.bdtracker;

/**
 * Works a value out once, from the arguments of the first call, and hands the same value back afterwards.
 */
public abstract class CachedCheck<T> {
    private volatile T value;

    public abstract T compute(Object[] objects);

    public T get(Object... objects) {
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    value = compute(objects);
                }
            }
        }
        return value;
    }
}

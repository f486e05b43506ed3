/*
 * Pairs a non-empty string key with an optional value and an Updater that writes the key bytes and
 * the value into a MessageDigest. Identity rests on the key alone: equals and hashCode ignore
 * value and updater, so two options with the same key are interchangeable in sets and maps. The
 * factory method of builds an option that uses the shared do-nothing updater.
 */
package app.widget.core;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;

/**
 * 缓存key
 */
public final class CacheOption<T> {
    /**
     * One do-nothing updater is shared by every type through the unchecked cast in noOpUpdater;
     * the cast holds because the updater never reads its arguments.
     */
    public static final Updater<Object> NO_OP_UPDATER =
            new Updater<Object>() {
                @Override
                public void update(
                        @NonNull byte[] keyBytes, @NonNull Object value, @NonNull MessageDigest messageDigest) {
                    // Do nothing.
                }
            };

    public final T value;
    public final String key;
    public final Updater<T> updater;
    /**
     * Volatile, so a byte array stored by one thread is seen by other threads reading the field.
     */
    @Nullable
    public volatile byte[] keyBytes;

    public CacheOption(@NonNull String key, @Nullable T value, @NonNull Updater<T> updater) {
        // TextUtils.isEmpty is true for null as well as for an empty string, so both are rejected
        // with IllegalArgumentException.
        if(TextUtils.isEmpty(key)){
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        this.key = key;
        this.value = value;
        AppUtils.checkNotNull(updater);
        this.updater = updater;
    }

    @NonNull
    public static <T> CacheOption<T> of(@NonNull String key, @NonNull T value) {
        return new CacheOption<>(key, value, CacheOption.<T>noOpUpdater());
    }


    private static <T> Updater<T> noOpUpdater() {
        return (Updater<T>) NO_OP_UPDATER;
    }

    public interface Updater<T> {
        void update(
                @NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof CacheOption) {
            CacheOption<?> other = (CacheOption<?>) o;
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return StringBuilderUtil.appendWithChars(new StringBuilder().append(StringDecoder.decode("")),
                key, '\'', '}');
    }
}

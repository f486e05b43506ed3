/*
 * Stores typed cache options in a map that caches its hash code, and feeds them into cache keys.
 * get() falls back to an option's default value. updateDigest() passes each key/value pair through
 * that option's updater. equals and hashCode delegate to the map, so equal option sets give equal
 * keys.
 */
package app.widget.core;

import androidx.collection.SimpleArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

public final class Options implements CacheKeyBase {
    public final ArrayMap<CacheOption<?>, Object> values = new CachedHashCodeArrayMap();

    @Nullable
    public <T> T get(@NonNull CacheOption<T> option) {
        // Uses containsKey rather than a null check, so an option stored explicitly as null
        // returns null rather than its default.
        return this.values.containsKey(option) ? (T) this.values.get(option) : option.value;
    }

    @Override
    public void updateDigest(@NonNull MessageDigest digest) {
        for (int i = 0; i < this.values.size(); ++i) {
            CacheOption option = this.values.keyAt(i);
            Object value = this.values.valueAt(i);
            CacheOption.Updater updater = option.updater;
            // The key is encoded once in CacheKeyBase.CHARSET and the bytes are cached on the
            // option for every later digest.
            if (option.keyBytes == null) {
                option.keyBytes = option.key.getBytes(CacheKeyBase.CHARSET);
            }

            updater.update(option.keyBytes, value, digest);
        }
    }

    public void putAll(@NonNull Options other) {
        // When both maps hold the same option, the value from other replaces this one's.
        this.values.putAll((SimpleArrayMap<CacheOption<?>, Object>) other.values);
    }

    public boolean equals(Object object) {
        if (object instanceof Options) {
            Options other = (Options) object;
            return this.values.equals(other.values);
        } else {
            return false;
        }
    }

    public int hashCode() {
        return this.values.hashCode();
    }

    public String toString() {
        return StringDecoder.decode("") + this.values + "";
    }
}

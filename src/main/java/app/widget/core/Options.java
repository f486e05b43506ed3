package app.widget.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

public final class Options implements CacheKey {
    public final ArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap();

    @Nullable
    public <T> T get(@NonNull Option<T> option) {
        return this.values.containsKey(option) ? (T) this.values.get(option) : option.value;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest digest) {
        for (int i = 0; i < this.values.size(); ++i) {
            Option option = this.values.keyAt(i);
            Object value = this.values.valueAt(i);
            Option.Updater updater = option.updater;
            if (option.keyBytes == null) {
                option.keyBytes = option.key.getBytes(CacheKey.CHARSET);
            }

            updater.update(option.keyBytes, value, digest);
        }
    }

    public void putAll(@NonNull Options other) {
        this.values.putAll(other.values);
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

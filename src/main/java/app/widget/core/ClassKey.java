/*
 * Value key of two required classes and an optional third, used as a hash key because equals and
 * hashCode cover all three fields. The fields are public and mutable, so a key must not change
 * while it sits in a hash-based collection.
 */
package app.widget.core;

import com.bumptech.glide.util.Util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ClassKey {
    public Class<?> first;
    public Class<?> second;
    public Class<?> third;

    public ClassKey(@NonNull Class<?> first, @NonNull Class<?> second) {
        this.first = first;
        this.second = second;
        this.third = null;
    }

    public ClassKey(@NonNull Class<?> first, @NonNull Class<?> second, @Nullable Class<?> third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Leaves first and second null; they must be set before equals or hashCode is called on this
     * key.
     */
    public ClassKey() {

    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && ClassKey.class == other.getClass()) {
            ClassKey key = (ClassKey) other;
            // first and second are dereferenced without null checks, while third may be null on
            // either side and is compared with Util.bothNullOrEqual.
            if (!this.first.equals(key.first)) {
                return false;
            } else if (!this.second.equals(key.second)) {
                return false;
            } else {
                return Util.bothNullOrEqual(this.third, key.third);
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // A null third adds 0, so a two-argument key hashes the same as a three-argument key whose
        // third is null.
        int result = this.first.hashCode();
        result = 31 * result + this.second.hashCode();
        result = 31 * result + (this.third != null ? this.third.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + this.first + StringDecoder.decode("") + this.second + "}";
    }
}

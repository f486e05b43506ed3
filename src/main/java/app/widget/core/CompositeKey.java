/*
 * Combines two cache keys into one whose digest, equality and hash all follow both parts in a
 * fixed order.
 */
package app.widget.core;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/**
 * 复合组件Key
 */
public final class CompositeKey implements CacheKeyBase {
    public final CacheKeyBase first;
    public final CacheKeyBase second;

    public CompositeKey(CacheKeyBase first, CacheKeyBase second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
        // first feeds the digest before second, so swapping the two parts changes the digest.
        first.updateDigest(messageDigest);
        second.updateDigest(messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof CompositeKey) {
            CompositeKey other = (CompositeKey) o;
            // Both parts must be equal and in the same slots; a key built as (b, a) never equals
            // one built as (a, b) unless a equals b.
            return first.equals(other.first) && second.equals(other.second);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash is 31 times first's hash plus second's; e.g. hashes 2 and 3 give 65, while 3
        // and 2 give 95.
        int result = first.hashCode();
        result = 31 * result + second.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder()
                .append(StringDecoder.decode(""))
                .append(first)
                .append(StringDecoder.decode(""))
                .append(second)
                .append("")
                .toString();
    }
}

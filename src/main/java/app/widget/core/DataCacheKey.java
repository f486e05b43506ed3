/*
 * Combines a source key and a signature into one disk cache key. Two keys are equal only when both
 * parts are equal, and the digest takes the source key first, then the signature, so the same pair
 * always feeds the same bytes.
 */
package app.widget.core;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/** The disk cache key of source data: its source key and the request's signature. */
public final class DataCacheKey implements CacheKeyBase {
    public final CacheKeyBase sourceKey;
    public final CacheKeyBase signature;

    public DataCacheKey(CacheKeyBase sourceKey, CacheKeyBase signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof DataCacheKey) {
            DataCacheKey other = (DataCacheKey) o;
            return sourceKey.equals(other.sourceKey) && signature.equals(other.signature);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes both parts, so keys with the same source but a different signature usually hash
        // apart; this stays consistent with equals, which compares both.
        return 31 * sourceKey.hashCode() + signature.hashCode();
    }

    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
        sourceKey.updateDigest(messageDigest);
        signature.updateDigest(messageDigest);
    }
}

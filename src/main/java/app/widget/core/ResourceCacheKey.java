/*
 * Identifies a transformed, decoded resource in the disk cache. equals and hashCode cover every
 * field except the array pool. updateDigest feeds the same fields into a message digest, borrowing
 * a scratch buffer from the pool.
 */
package app.widget.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * The disk cache key of a transformed resource: source key, signature, size, transformation,
 * decoded class and options.
 */
public final class ResourceCacheKey implements CacheKeyBase {
    /**
     * Lends scratch arrays to updateDigest; it takes no part in equality.
     */
    public final ArrayPool arrayPool;
    public final CacheKeyBase sourceKey;
    public final CacheKeyBase signature;
    public final int width;
    public final int height;
    public final Class<?> decodedResourceClass;
    public final Options options;
    @Nullable
    public final Transformation<?> transformation;

    public ResourceCacheKey(ArrayPool arrayPool, CacheKeyBase sourceKey, CacheKeyBase signature, int width,
                            int height, @Nullable Transformation<?> appliedTransformation,
                            Class<?> decodedResourceClass, Options options) {
        this.arrayPool = arrayPool;
        this.sourceKey = sourceKey;
        this.signature = signature;
        this.width = width;
        this.height = height;
        this.transformation = appliedTransformation;
        this.decodedResourceClass = decodedResourceClass;
        this.options = options;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ResourceCacheKey) {
            ResourceCacheKey other = (ResourceCacheKey) o;
            // A null transformation equals only another null transformation.
            return height == other.height && width == other.width
                    && (transformation == null ? other.transformation == null : transformation.equals(other.transformation))
                    && decodedResourceClass.equals(other.decodedResourceClass)
                    && sourceKey.equals(other.sourceKey) && signature.equals(other.signature)
                    && options.equals(other.options);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each later field is folded in by multiplying the running value by 31, starting from the
        // source key's hash.
        int result = sourceKey.hashCode();
        result = 31 * result + signature.hashCode();
        result = 31 * result + width;
        result = 31 * result + height;
        // A null transformation is skipped rather than hashed as zero.
        if (transformation != null) {
            result = 31 * result + transformation.hashCode();
        }
        result = 31 * result + decodedResourceClass.hashCode();
        return 31 * result + options.hashCode();
    }

    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
        // Example: width 100 and height 50 fill the eight bytes big-endian as 00 00 00 64 00 00 00
        // 32.
        byte[] dimensions = arrayPool.getExact(8, byte[].class);
        ByteBuffer.wrap(dimensions).putInt(width).putInt(height);
        // The order of these updates fixes the digest. Reordering them changes every key, so
        // entries written earlier no longer match.
        signature.updateDigest(messageDigest);
        sourceKey.updateDigest(messageDigest);
        messageDigest.update(dimensions);
        if (transformation != null) {
            transformation.updateDiskCacheKey(messageDigest);
        }
        options.updateDigest(messageDigest);
        messageDigest.update(decodedResourceClass.getName().getBytes(CHARSET));
        // The borrowed array goes back to the pool once the digest has taken its bytes.
        arrayPool.put(dimensions);
    }
}

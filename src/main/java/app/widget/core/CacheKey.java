/*
 * Cache key that identifies a resource by eight parts: model, signature, width, height, the
 * per-class transformation map, the resource and transcode classes, and Options. Two keys are
 * equal only when all eight match, and hashCode mixes the same eight parts, so equal keys hash
 * alike. The key cannot feed a MessageDigest because updateDigest always throws.
 */
package app.widget.core;

import com.bumptech.glide.load.Transformation;

import androidx.annotation.NonNull;

import java.security.MessageDigest;
import java.util.Map;

/**
 * 缓存键：由模型、签名与尺寸、变换等组成，用于区分不同用途的缓存条目
 */
public class CacheKey implements CacheKeyBase {
    public final Object model;
    public final CacheKeyBase signature;
    public final int width;
    public final int height;
    public final Map<Class<?>, Transformation<?>> options;
    public final Class<?> resourceClass;
    public final Class<?> transcodeClass;
    public final Options transformation;
    /**
     * Filled lazily by hashCode, with 0 meaning not yet computed. A key whose real hash is 0
     * therefore recomputes it on every call.
     */
    public int hashCodeCache;

    /**
     * Each reference argument passes through an AppUtils null check before it is stored. Width and
     * height are stored as given.
     */
    public CacheKey(Object model, CacheKeyBase signature, int width, int height, Map<Class<?>, Transformation<?>> options,
                       Class<?> resourceClass, Class<?> transcodeClass, Options transformation) {
        this.model = AppUtils.checkNotNull(model);
        this.signature = AppUtils.requireNonNull(signature, StringDecoder.decode(""));
        this.width = width;
        this.height = height;
        this.options = AppUtils.checkNotNull(options);
        this.resourceClass = AppUtils.requireNonNull(resourceClass, StringDecoder.decode(""));
        this.transcodeClass = AppUtils.requireNonNull(transcodeClass, StringDecoder.decode(""));
        this.transformation = AppUtils.checkNotNull(transformation);
    }

    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
        // Throws on every call, so this key must not be used where a digest is built from it.
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean equals(Object o) {
        // Any object of another type, and null, fails instanceof and gives false.
        if (o instanceof CacheKey) {
            CacheKey other = (CacheKey) o;
            return model.equals(other.model)
                    && signature.equals(other.signature)
                    && height == other.height
                    && width == other.width
                    && options.equals(other.options)
                    && resourceClass.equals(other.resourceClass)
                    && transcodeClass.equals(other.transcodeClass)
                    && transformation.equals(other.transformation);
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (hashCodeCache == 0) {
            // Standard 31-multiplier fold. For example, model hash 1, signature hash 2 and width
            // 100 give 1, then 31*1+2=33, then 31*33+100=1123, and height and the rest continue
            // from there. Overflow wraps silently in int arithmetic.
            hashCodeCache = model.hashCode();
            hashCodeCache = 31 * hashCodeCache + signature.hashCode();
            hashCodeCache = 31 * hashCodeCache + width;
            hashCodeCache = 31 * hashCodeCache + height;
            hashCodeCache = 31 * hashCodeCache + options.hashCode();
            hashCodeCache = 31 * hashCodeCache + resourceClass.hashCode();
            hashCodeCache = 31 * hashCodeCache + transcodeClass.hashCode();
            hashCodeCache = 31 * hashCodeCache + transformation.hashCode();
        }
        return hashCodeCache;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(""));
        builder.append(model);
        builder.append(StringDecoder.decode(""));
        MessageBuilder.appendInt(builder, width, "");
        MessageBuilder.appendInt(builder, height, "");
        builder.append(resourceClass);
        builder.append(StringDecoder.decode(""));
        builder.append(transcodeClass);
        builder.append(StringDecoder.decode(""));
        builder.append(signature);
        builder.append(StringDecoder.decode(""));
        // Prints the cached field as it stands, so it shows 0 unless hashCode has run before
        // toString.
        MessageBuilder.appendInt(builder, hashCodeCache, "");
        return builder.append(options).append(StringDecoder.decode("")).append(transformation).append('}').toString();
    }
}

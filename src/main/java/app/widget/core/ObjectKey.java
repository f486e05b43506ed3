/*
 * A cache key wrapping any non-null object. Equality and hash delegate to the object, and the
 * digest hashes its toString bytes in CacheKeyBase.CHARSET.
 */
package app.widget.core;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public final class ObjectKey implements CacheKeyBase {
    public final Object value;

    public ObjectKey(@NonNull Object object) {
        this.value = AppUtils.checkNotNull(object);
    }

    @Override
    public void updateDigest(@NonNull MessageDigest md) {
        // Two unequal values that print the same give the same digest.
        md.update(this.value.toString().getBytes(CacheKeyBase.CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            return this.value.equals(((ObjectKey) o).value);
        }
        return false;
    }

    @Override 
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override 
    public String toString() {
        return StringDecoder.decode("") + this.value + "}";
    }
}

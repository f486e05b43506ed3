/*
 * A cache key that adds no bytes to the MessageDigest it is given, so it leaves any digest it
 * feeds unchanged.
 */
package app.widget.core;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public final class EmptyKey implements CacheKeyBase {
    public static final EmptyKey INSTANCE = new EmptyKey();

    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) { }

    @Override
    public String toString() {
        return NAMBUFFER.decode("");
    }
}

/*
 * Keeps an ordered list of class-to-encoder entries. `append` adds at the end and `get` scans from
 * the front, and both are synchronized on the registry.
 */
package app.widget.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/** The encoders of decoded resources, by resource class (the first one that takes the class wins). */
public class ResourceEncoderRegistry {
    public final List<Entry<?>> encoders = new ArrayList<>();

    public synchronized <Z> void append(@NonNull Class<Z> resourceClass, @NonNull ResourceEncoder<Z> encoder) {
        encoders.add(new Entry<>(resourceClass, encoder));
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public synchronized <Z> ResourceEncoder<Z> get(@NonNull Class<Z> resourceClass) {
        for (Entry<?> entry : encoders) {
            // Matching uses isAssignableFrom, so an encoder appended for a superclass also serves
            // its subclasses. An entry for Object would shadow every entry after it. No match
            // returns null.
            if (entry.resourceClass.isAssignableFrom(resourceClass)) {
                return (ResourceEncoder<Z>) entry.encoder;
            }
        }
        return null;
    }

    public static final class Entry<T> {
        public final Class<T> resourceClass;
        public final ResourceEncoder<T> encoder;

        public Entry(@NonNull Class<T> resourceClass, @NonNull ResourceEncoder<T> encoder) {
            this.resourceClass = resourceClass;
            this.encoder = encoder;
        }
    }
}

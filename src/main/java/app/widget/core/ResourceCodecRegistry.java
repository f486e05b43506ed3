/*
 * Keeps transcoders in registration order under one lock. It answers two questions for the path
 * builder: which target classes a resource class can reach, and which transcoder gets it there.
 */
package app.widget.core;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The transcoders from one resource class to another; a class that already is the target needs none. */
public class ResourceCodecRegistry {
    public final List<Entry<?, ?>> transcoders = new ArrayList<>();

    public synchronized <Z, R> void register(@NonNull Class<Z> decodedClass, @NonNull Class<R> transcodedClass,
                                             @NonNull ResourceCodec<Z, R> transcoder) {
        transcoders.add(new Entry<>(decodedClass, transcodedClass, transcoder));
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public synchronized <Z, R> ResourceCodec<Z, R> get(@NonNull Class<Z> resourceClass, @NonNull Class<R> transcodedClass) {
        // Checked before any entry, so a resource already of the target type always gets the
        // identity transcoder, even when a transcoder is registered for it.
        if (transcodedClass.isAssignableFrom(resourceClass)) {
            return (ResourceCodec<Z, R>) new IdentityTranscoder<Z>();
        }
        // The first matching entry in registration order wins.
        for (Entry<?, ?> entry : transcoders) {
            if (entry.handles(resourceClass, transcodedClass)) {
                return (ResourceCodec<Z, R>) entry.transcoder;
            }
        }
        // Reached only when neither the identity case nor any entry applies.
        throw new IllegalArgumentException("No transcoder registered to transcode from " + resourceClass
                + " to " + transcodedClass);
    }

    @NonNull
    public synchronized <Z, R> List<Class<R>> getTranscodeClasses(@NonNull Class<Z> resourceClass,
                                                                  @NonNull Class<R> transcodeClass) {
        List<Class<R>> result = new ArrayList<>();
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            return Collections.singletonList(transcodeClass);
        }
        for (Entry<?, ?> entry : transcoders) {
            if (entry.handles(resourceClass, transcodeClass)) {
                // Adds the asked class, not the entry's own toClass, once for each entry that
                // handles the pair. The list stays empty when no entry does.
                result.add(transcodeClass);
            }
        }
        return result;
    }

    public static final class Entry<Z, R> {
        public final Class<Z> fromClass;
        public final Class<R> toClass;
        public final ResourceCodec<Z, R> transcoder;

        public Entry(@NonNull Class<Z> fromClass, @NonNull Class<R> toClass, @NonNull ResourceCodec<Z, R> transcoder) {
            this.fromClass = fromClass;
            this.toClass = toClass;
            this.transcoder = transcoder;
        }

        public boolean handles(@NonNull Class<?> fromClass, @NonNull Class<?> toClass) {
            // The entry's fromClass must be the asked class or a supertype of it, and the asked
            // target must be the entry's toClass or a supertype of it. Example: an entry from
            // Bitmap to BitmapDrawable serves a request from Bitmap to Drawable.
            return this.fromClass.isAssignableFrom(fromClass) && toClass.isAssignableFrom(this.toClass);
        }
    }
}

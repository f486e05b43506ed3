/*
 * Records decoders with their data and resource classes under one lock. In append order, it
 * answers which decoders and which resource classes fit a given data class and wanted resource
 * class.
 */
package app.widget.core;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/** The decoders of data into resources, in the order they were appended. */
public class ResourceDecoderRegistry {
    public final List<Entry<?, ?>> entries = new ArrayList<>();

    public synchronized <T, R> void append(@NonNull ResourceLoader<T, R> decoder, @NonNull Class<T> dataClass,
                                           @NonNull Class<R> resourceClass) {
        entries.add(new Entry<>(dataClass, resourceClass, decoder));
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public synchronized <T, R> List<ResourceLoader<T, R>> getDecoders(@NonNull Class<T> dataClass,
                                                                     @NonNull Class<R> resourceClass) {
        // Every matching decoder is returned, with the earliest appended first.
        List<ResourceLoader<T, R>> result = new ArrayList<>();
        for (Entry<?, ?> entry : entries) {
            if (entry.handles(dataClass, resourceClass)) {
                result.add((ResourceLoader<T, R>) entry.decoder);
            }
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public synchronized <T, R> List<Class<R>> getResourceClasses(@NonNull Class<T> dataClass,
                                                                 @NonNull Class<R> resourceClass) {
        List<Class<R>> result = new ArrayList<>();
        for (Entry<?, ?> entry : entries) {
            // Each resource class appears once, at the position of its first matching entry.
            // Registry then builds paths for each class listed.
            if (entry.handles(dataClass, resourceClass) && !result.contains(entry.resourceClass)) {
                result.add((Class<R>) entry.resourceClass);
            }
        }
        return result;
    }

    public static final class Entry<T, R> {
        public final Class<T> dataClass;
        public final Class<R> resourceClass;
        public final ResourceLoader<T, R> decoder;

        public Entry(@NonNull Class<T> dataClass, @NonNull Class<R> resourceClass, ResourceLoader<T, R> decoder) {
            this.dataClass = dataClass;
            this.resourceClass = resourceClass;
            this.decoder = decoder;
        }

        public boolean handles(@NonNull Class<?> dataClass, @NonNull Class<?> resourceClass) {
            // The entry's dataClass must be the asked data class or a supertype of it, and the
            // asked class must be the entry's resourceClass or a supertype of it. Example: an
            // entry from InputStream to Bitmap fits a FileInputStream asked for as Object.
            return this.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(this.resourceClass);
        }
    }
}

/*
 * Caches resource-class lists under a ClassKey built from the model, resource and transcode
 * classes; get and put both lock the map itself, so their ArrayMap accesses don't overlap.
 */
package app.widget.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.util.List;

/** Remembers which resource classes a model class can be decoded to, per requested resource and transcode class. */
public class ModelToResourceClassCache {
    public final ArrayMap<ClassKey, List<Class<?>>> registeredResourceClassCache = new ArrayMap<>();

    @Nullable
    public List<Class<?>> get(@NonNull Class<?> modelClass, @NonNull Class<?> resourceClass,
                              @NonNull Class<?> transcodeClass) {
        synchronized (registeredResourceClassCache) {
            // Yields null when no list was put for this triple.
            return registeredResourceClassCache.get(new ClassKey(modelClass, resourceClass, transcodeClass));
        }
    }

    public void put(@NonNull Class<?> modelClass, @NonNull Class<?> resourceClass, @NonNull Class<?> transcodeClass,
                    @NonNull List<Class<?>> resourceClasses) {
        synchronized (registeredResourceClassCache) {
            // Keeps the caller's list reference, and a later put with an equal key replaces it.
            registeredResourceClassCache.put(new ClassKey(modelClass, resourceClass, transcodeClass), resourceClasses);
        }
    }
}

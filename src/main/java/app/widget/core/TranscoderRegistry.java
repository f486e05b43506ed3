/*
 * Caches decode paths keyed by the triple of data, resource and transcode classes. register stores
 * a path under a new key and substitutes EMPTY_PATH for null. A registered-but-empty triple
 * therefore returns EMPTY_PATH, while an unknown triple returns null. lookup borrows one reusable
 * key from an AtomicReference instead of allocating a key per call. Both methods lock on the map.
 */
package app.widget.core;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public class TranscoderRegistry {
    /**
     * A single identity-transcoding path over Object types, stored for any triple registered
     * without a real path.
     */
    public static final DecodePath<?, ?, ?> EMPTY_PATH =
            new DecodePath(
                    Object.class,
                    Object.class,
                    Object.class,
                    Collections.singletonList(new DecodePath2<>(Object.class, Object.class, Object.class,
                                    Collections.emptyList(),
                                    new IdentityTranscoder<>(), null)), null);

    public final ArrayMap<ClassKey, DecodePath<?, ?, ?>> entries = new ArrayMap<>();
    public final AtomicReference<ClassKey> lookupKey = new AtomicReference<>();

    @SuppressWarnings("unchecked")
    @Nullable
    public <Data, TResource, Transcode> DecodePath<Data, TResource, Transcode> lookup(
            Class<Data> dataClass, Class<TResource> resourceClass, Class<Transcode> transcodeClass) {
        DecodePath<Data, TResource, Transcode> result;

        // 复用查找用的key，避免每次创建新对象
        ClassKey key = lookupKey.getAndSet(null);
        if (key == null) {
            key = new ClassKey();
        }

        key.first = dataClass;
        key.second = resourceClass;
        key.third = transcodeClass;
        // The key's fields are set before locking; this works because no other caller can hold
        // this key object at the same time.
        synchronized (entries) {
            result = (DecodePath<Data, TResource, Transcode>) entries.get(key);
        }

        lookupKey.set(key);
        return result;
    }

    public void register(
            Class<?> dataClass,
            Class<?> resourceClass,
            Class<?> transcodeClass,
            @Nullable DecodePath<?, ?, ?> path) {
        synchronized (entries) {
            entries.put(
                    new ClassKey(dataClass, resourceClass, transcodeClass),
                    path == null ? EMPTY_PATH : path);
        }
    }

}

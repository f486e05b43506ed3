/*
 * Builds and caches the routes by which a load turns data into a resource, and that resource into
 * the requested class. getLoadPath asks the path cache first. Only on a miss does it call
 * getDecodePaths, which pairs every resource class the decoders can make from the data with every
 * class the transcoders can reach from it. It then wraps all those pairs in one DecodePath.
 * getModelLoaders keeps only the loaders, built for the model's runtime class, that accept the
 * model itself.
 */
package app.widget.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pools;

import com.bumptech.glide.util.pool.FactoryPools;

import java.util.ArrayList;
import java.util.List;

/**
 * The image engine's registry: model loaders, decoders, transcoders and encoders of decoded
 * resources, and the load paths (data -> resource -> transcoded class) built from them.
 */
public class Registry {
    /**
     * Shared by the model loader registry and by every path built here.
     */
    public final Pools.Pool<List<Throwable>> throwableListPool = FactoryPools.threadSafeList();
    public final ModelLoaderRegistry modelLoaderRegistry = new ModelLoaderRegistry(throwableListPool);
    public final ResourceDecoderRegistry decoderRegistry = new ResourceDecoderRegistry();
    public final ResourceCodecRegistry transcoderRegistry = new ResourceCodecRegistry();
    public final ResourceEncoderRegistry encoderRegistry = new ResourceEncoderRegistry();
    public final ModelToResourceClassCache modelToResourceClassCache = new ModelToResourceClassCache();
    public final TranscoderRegistry loadPathCache = new TranscoderRegistry();

    /** The load path from the data class to the transcode class, or null when none can be built. */
    @Nullable
    public <Data, TResource, Transcode> DecodePath<Data, TResource, Transcode> getLoadPath(
            @NonNull Class<Data> dataClass, @NonNull Class<TResource> resourceClass,
            @NonNull Class<Transcode> transcodeClass) {
        DecodePath<Data, TResource, Transcode> result =
                loadPathCache.lookup(dataClass, resourceClass, transcodeClass);
        // The cache's EMPTY_PATH sentinel means there is no path; it is answered as null without
        // rebuilding anything.
        if (result == TranscoderRegistry.EMPTY_PATH) {
            return null;
        }
        // A null lookup is a miss. The paths are built, and the result is handed to the cache for
        // the next lookup of the same three classes. That result is null when no path exists.
        if (result == null) {
            List<DecodePath2<Data, TResource, Transcode>> decodePaths =
                    getDecodePaths(dataClass, resourceClass, transcodeClass);
            result = decodePaths.isEmpty() ? null
                    : new DecodePath<>(dataClass, resourceClass, transcodeClass, decodePaths, throwableListPool);
            loadPathCache.register(dataClass, resourceClass, transcodeClass, result);
        }
        return result;
    }

    @NonNull
    public <Data, TResource, Transcode> List<DecodePath2<Data, TResource, Transcode>> getDecodePaths(
            @NonNull Class<Data> dataClass, @NonNull Class<TResource> resourceClass,
            @NonNull Class<Transcode> transcodeClass) {
        List<DecodePath2<Data, TResource, Transcode>> decodePaths = new ArrayList<>();
        // Example: two resource classes can be decoded from the data, and each reaches one
        // transcode class. That gives two DecodePath2 entries, each holding every decoder for its
        // data and resource pair.
        for (Class<TResource> registeredResourceClass : decoderRegistry.getResourceClasses(dataClass, resourceClass)) {
            for (Class<Transcode> registeredTranscodeClass
                    : transcoderRegistry.getTranscodeClasses(registeredResourceClass, transcodeClass)) {
                decodePaths.add(new DecodePath2<>(dataClass, registeredResourceClass, registeredTranscodeClass,
                        decoderRegistry.getDecoders(dataClass, registeredResourceClass),
                        transcoderRegistry.get(registeredResourceClass, registeredTranscodeClass),
                        throwableListPool));
            }
        }
        return decodePaths;
    }

    /** The model loaders that take the model; none at all is an error. */
    @SuppressWarnings("unchecked")
    @NonNull
    public <Model> List<ModelLoader<Model, ?>> getModelLoaders(@NonNull Model model) {
        List<ModelLoader<Model, ?>> result = new ArrayList<>();
        // Loaders are looked up by the model's runtime class; the unchecked cast only satisfies
        // the generics.
        for (ModelLoader<Model, ?> loader : modelLoaderRegistry.buildAll((Class<Model>) model.getClass())) {
            // A loader built for the class can still refuse this particular model instance.
            if (loader.handles(model)) {
                result.add(loader);
            }
        }
        // Throws here rather than returning an empty list, so callers never receive an empty list.
        if (result.isEmpty()) {
            throw new com.bumptech.glide.Registry.NoModelLoaderAvailableException(model);
        }
        return result;
    }

    /** Thrown when a resource that is to be written to the disk cache has no encoder. */
    public static class NoEncoderAvailableException extends RuntimeException {
        public NoEncoderAvailableException(Class<?> resourceClass) {
            super("Failed to find result encoder for resource class: " + resourceClass
                    + ", you may need to consider using omit or adding an encoder for this class");
        }
    }
}

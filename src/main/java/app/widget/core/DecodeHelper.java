/*
 * Gathers everything one decode job needs and builds two lists from it lazily. getLoadData asks
 * the registry for the model's loaders and keeps each non-null LoadData. getCacheKeys flattens
 * those into distinct source and alternate keys, so it always runs getLoadData first. Each list is
 * built once, guarded by its flag, and then reused. getTransformation resolves a resource class by
 * exact match, then by supertype, then falls back to the unit transformation.
 */
package app.widget.core;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.UnitTransformation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * What one decode job works from: its model, the resource and transcode classes asked for, size,
 * options, transformations and disk cache, and the load data of the model loaders for the model.
 */
public final class DecodeHelper<Transcode> {
    public final ImageContext glideContext;
    public final Object model;
    public final Class<?> resourceClass;
    public final Class<Transcode> transcodeClass;
    public final CacheKeyBase signature;
    public final int width;
    public final int height;
    public final Options options;
    public final Priority priority;
    public final Map<Class<?>, Transformation<?>> transformations;
    public final boolean isTransformationRequired;
    public final ResourceFileCache diskCache;
    /**
     * The list object is final, so callers keep the same reference across calls; getLoadData
     * refills it only on its first call.
     */
    public final List<ModelLoader.LoadData<?>> loadData = new ArrayList<>();
    public final List<CacheKeyBase> cacheKeys = new ArrayList<>();
    public boolean isLoadDataSet;
    public boolean isCacheKeysSet;

    public DecodeHelper(ImageContext glideContext, Object model, Class<?> resourceClass, Class<Transcode> transcodeClass,
                        CacheKeyBase signature, int width, int height, Options options, Priority priority,
                        Map<Class<?>, Transformation<?>> transformations, boolean isTransformationRequired,
                        ResourceFileCache diskCache) {
        this.glideContext = glideContext;
        this.model = model;
        this.resourceClass = resourceClass;
        this.transcodeClass = transcodeClass;
        this.signature = signature;
        this.width = width;
        this.height = height;
        this.options = options;
        this.priority = priority;
        this.transformations = transformations;
        this.isTransformationRequired = isTransformationRequired;
        this.diskCache = diskCache;
    }

    public ResourceFileCache getDiskCache() {
        return diskCache;
    }

    /** Whether data of the class can be decoded to the resource class and transcoded as asked. */
    public boolean hasLoadPath(Class<?> dataClass) {
        // A null path from the registry means no decode and transcode chain exists for this data
        // class.
        return glideContext.registry.getLoadPath(dataClass, resourceClass, transcodeClass) != null;
    }

    /** The transformation for the class (or a superclass); none registered means the unit one. */
    @SuppressWarnings("unchecked")
    public <Z> Transformation<Z> getTransformation(Class<Z> resourceClass) {
        // Exact class match first; the loop below runs only when there is none.
        Transformation<Z> result = (Transformation<Z>) transformations.get(resourceClass);
        if (result == null) {
            for (Map.Entry<Class<?>, Transformation<?>> entry : transformations.entrySet()) {
                // The first entry whose key is a supertype wins, so when several supertypes match,
                // the map's iteration order decides.
                if (entry.getKey().isAssignableFrom(resourceClass)) {
                    result = (Transformation<Z>) entry.getValue();
                    break;
                }
            }
        }
        if (result == null) {
            // Only an empty map combined with a required transformation is an error. A non-empty
            // map with no match for this class still falls back to the unit transformation.
            if (transformations.isEmpty() && isTransformationRequired) {
                throw new IllegalArgumentException("Missing transformation for " + resourceClass);
            }
            // The unit transformation hands the resource back unchanged.
            return UnitTransformation.get();
        }
        return result;
    }

    public List<ModelLoader.LoadData<?>> getLoadData() {
        // The flag is set and the list cleared before the registry is asked, so it is asked at
        // most once per helper, even when the list ends up empty.
        if (!isLoadDataSet) {
            isLoadDataSet = true;
            loadData.clear();
            for (ModelLoader<Object, ?> modelLoader : glideContext.registry.getModelLoaders(model)) {
                ModelLoader.LoadData<?> current = modelLoader.buildLoadData(model, width, height, options);
                // A loader that cannot handle this model at this size returns null and is skipped.
                if (current != null) {
                    loadData.add(current);
                }
            }
        }
        return loadData;
    }

    /** The source keys (and their alternates) of the load data, each once. */
    public List<CacheKeyBase> getCacheKeys() {
        if (!isCacheKeysSet) {
            isCacheKeysSet = true;
            cacheKeys.clear();
            for (ModelLoader.LoadData<?> data : getLoadData()) {
                // contains uses the keys' equals, so a key shared by two loaders appears once, in
                // order of first appearance.
                if (!cacheKeys.contains(data.sourceKey)) {
                    cacheKeys.add(data.sourceKey);
                }
                // Alternates follow their own source key. For example, loaders A (key k1,
                // alternate k2) and B (key k2) give [k1, k2].
                for (CacheKeyBase alternateKey : data.alternateKeys) {
                    if (!cacheKeys.contains(alternateKey)) {
                        cacheKeys.add(alternateKey);
                    }
                }
            }
        }
        return cacheKeys;
    }
}

/*
 * Looks for transformed resource files in the disk cache and, when one is found, starts a file
 * model loader on it. startNext walks source keys and candidate resource classes in order,
 * building a resource cache key for each pair until a cached file with unused loaders turns up. It
 * then starts the first loader whose fetcher has a load path. Its indexes live in fields, so each
 * later call resumes where the previous one stopped. Results go back through the fetcher-ready
 * callback, tagged as resource disk cache data.
 */
package app.widget.core;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.load.Transformation;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Looks up cached resource files for the source keys and loads data from them
 * with the model loaders registered for files.
 */
@SuppressWarnings("rawtypes")
public class MultiSourceFetcher
        implements DataFetcherGenerator, DataFetcher.DataCallback<Object> {

    public final DecodeHelper<?> helper;
    public final DataFetcherGenerator.FetcherReadyCallback callback;

    public int sourceIndex;
    public CacheKeyBase currentKey;

    /**
     * Starts at -1 so the first increment in startNext selects class 0.
     */
    public int dataClassIndex = -1;
    public List<ModelLoader<File, ?>> modelLoaders;
    public int modelLoaderIndex;
    /**
     * Volatile so that cancel sees the latest fetcher assigned in startNext.
     */
    public volatile ModelLoader.LoadData<?> loadData;
    public ResourceCacheKey currentLoadKey;
    public File cacheFile;

    public MultiSourceFetcher(DecodeHelper<?> helper, DataFetcherGenerator.FetcherReadyCallback cb) {
        this.helper = helper;
        this.callback = cb;
    }

    @Override
    public boolean startNext() {
        List<CacheKeyBase> cacheKeys = helper.getCacheKeys();
        if (cacheKeys.isEmpty()) {
            return false;
        }

        Registry registry = helper.glideContext.registry;
        Class<?> modelClass = helper.model.getClass();
        Class<?> resourceClass = helper.resourceClass;
        Class<?> transcodeClass = helper.transcodeClass;
        // Candidate classes are cached per model, resource and transcode class, so the nested scan
        // below runs once per combination.
        List<Class<?>> dataClasses = registry.modelToResourceClassCache.get(modelClass, resourceClass, transcodeClass);
        if (dataClasses == null) {
            // Collect the resource classes that can be decoded from the model and transcoded afterwards
            dataClasses = new ArrayList<>();
            for (Class<?> modelDataClass : registry.modelLoaderRegistry.getDataClasses(modelClass)) {
                for (Class<?> registeredClass : registry.decoderRegistry.getResourceClasses(modelDataClass, resourceClass)) {
                    if (!registry.transcoderRegistry.getTranscodeClasses(registeredClass, transcodeClass).isEmpty()
                            && !dataClasses.contains(registeredClass)) {
                        dataClasses.add(registeredClass);
                    }
                }
            }
            registry.modelToResourceClassCache.put(modelClass, resourceClass, transcodeClass,
                    Collections.unmodifiableList(dataClasses));
        }
        // With no candidate classes and a File transcode target there is nothing to look up.
        if (dataClasses.isEmpty() && File.class.equals(helper.transcodeClass)) {
            return false;
        }

        // Advances through the pairs in order: with 2 keys and 3 classes it tries (0,0), (0,1),
        // (0,2), (1,0) and so on, and returns false after the last pair. It also moves on once the
        // found file's loaders are used up.
        while (modelLoaders == null || !hasNextModelLoader()) {
            dataClassIndex++;
            if (dataClassIndex >= dataClasses.size()) {
                sourceIndex++;
                if (sourceIndex >= cacheKeys.size()) {
                    return false;
                }

                dataClassIndex = 0;
            }

            CacheKeyBase sourceId = cacheKeys.get(sourceIndex);
            Class<?> dataClass = dataClasses.get(dataClassIndex);
            Transformation<?> transformation = helper.getTransformation(dataClass);
            currentLoadKey = new ResourceCacheKey(helper.glideContext.arrayPool, sourceId, helper.signature,
                    helper.width, helper.height, transformation, dataClass,
                    helper.options);
            cacheFile = helper.getDiskCache().getResourceFile(currentLoadKey);
            if (cacheFile != null) {
                this.currentKey = sourceId;
                // currentKey changes only when a file exists, so the callbacks report the source
                // key of the file actually loaded.
                modelLoaders = helper.glideContext.registry.getModelLoaders(cacheFile);
                modelLoaderIndex = 0;
            }
        }

        // Cleared so that cancel does not reach a fetcher from an earlier attempt while the next
        // one is chosen.
        loadData = null;
        boolean started = false;
        while (!started && hasNextModelLoader()) {
            ModelLoader<File, ?> modelLoader = modelLoaders.get(modelLoaderIndex++);
            loadData =
                    modelLoader.buildLoadData(cacheFile, helper.width, helper.height,
                            helper.options);
            // A loader that yields no data, or whose fetcher's resource class has no load path, is
            // skipped. Its index was already advanced, so it is not retried.
            if (loadData != null && helper.hasLoadPath(loadData.fetcher.getResourceClass())) {
                started = true;
                loadData.fetcher.loadData(helper.priority, this);
            }
        }
        return started;
    }

    private boolean hasNextModelLoader() {
        return modelLoaderIndex < modelLoaders.size();
    }

    @Override
    public void cancel() {
        ModelLoader.LoadData<?> local = loadData;
        if (local != null) {
            local.fetcher.cancel();
        }
    }

    @Override
    public void onDataReady(Object data) {
        callback.onDataFetcherReady(currentKey, data, loadData.fetcher, DataSource.RESOURCE_DISK_CACHE, currentLoadKey);
    }

    @Override
    public void onLoadFailed(@NonNull Exception e) {
        callback.onDataFetcherFailed(currentLoadKey, e, loadData.fetcher, DataSource.RESOURCE_DISK_CACHE);
    }
}

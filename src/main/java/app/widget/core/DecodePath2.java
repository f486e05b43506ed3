/*
 * Decodes data from a rewinder by trying a list of decoders in order and keeping the first
 * non-null result. Each decoder failure is collected in a pooled list and rethrown together as a
 * GlideException. The owning decode job's transformation is then applied, unless the data came
 * from the resource disk cache. An encoder and encode strategy are looked up for the result. If
 * the job's disk cache strategy allows caching, the result is registered with the job's deferred
 * encode manager, and the possibly wrapped resource is finally transcoded.
 */
package app.widget.core;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.EncodeStrategy;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.Resource;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DecodePath2<DataType, ResourceType, Transcode> {
  public static final String TAG = StringDecoder.decode("");
  public final Class<DataType> dataClass;
  public final List<? extends ResourceLoader<DataType, ResourceType>> decoders;
  public final ResourceCodec<ResourceType, Transcode> transcoder;
  public final Pools.Pool<List<Throwable>> listPool;
  /**
   * Built from the simple names of the data, resource and transcode classes; it becomes the
   * message of the GlideException thrown when every decoder fails.
   */
  public final String key;

  public DecodePath2(Class<DataType> dataClass, Class<ResourceType> resourceClass,
                     Class<Transcode> transcodeClass,
                     List<? extends ResourceLoader<DataType, ResourceType>> decoders, ResourceCodec<ResourceType, Transcode> transcoder,
                     Pools.Pool<List<Throwable>> listPool) {
    this.dataClass = dataClass;
    this.decoders = decoders;
    this.transcoder = transcoder;
    this.listPool = listPool;
    this.key = StringDecoder.decode("") + dataClass.getSimpleName() + StringDecoder.decode("") + resourceClass
      .getSimpleName() + StringDecoder.decode("") + transcodeClass.getSimpleName() + StringDecoder.decode("");
  }

  /**
   * The callback must be a DecodeJob2.DecodeCallback2, because its job and data source drive
   * transformation and caching below; any other implementation makes the cast fail.
   */
  public Resource<Transcode> decode(DataRewinder<DataType> rewinder, int width, int height,
                                    @NonNull Options options, DecodeCallback<ResourceType> callback) throws GlideException {
    // The list is returned to the pool in finally, even when decoding throws. This is allowed
    // because decodeResources puts a copy of the list, not the list itself, into its exception.
    List<Throwable> throwables = listPool.acquire();
    AppUtils.checkNotNull(throwables);
    Resource<ResourceType> decoded;
    try {
      decoded = decodeResources(rewinder, width, height, options, throwables);
    } finally {
      listPool.release(throwables);
    }

    // Apply the job's transformation, look up an encoder and, if the result may be cached,
    // hand it to the job's deferred encode manager.
    DecodeJob2.DecodeCallback2 decodeCallback = (DecodeJob2.DecodeCallback2) callback;
    DecodeJob2 decodeJob = decodeCallback.decodeJob;
    DataSource dataSource = decodeCallback.dataSource;
    ResourceEncoder encoder = null;
    // The runtime class of the decoded object picks the transformation and is also part of the
    // resource cache key.
    Class resourceSubClass = decoded.get().getClass();
    Transformation appliedTransformation;
    Resource transformed;
    // Resources read from the resource disk cache are stored already transformed, so they pass
    // through unchanged and appliedTransformation stays null.
    if (dataSource != DataSource.RESOURCE_DISK_CACHE) {
      appliedTransformation = decodeJob.decodeHelper.getTransformation(resourceSubClass);
      transformed = appliedTransformation.transform(decodeJob.glideContext, decoded, decodeJob.width, decodeJob.height);
    } else {
      transformed = decoded;
      appliedTransformation = null;
    }
    // Only an intermediate resource is recycled. When the transformation returns the same
    // resource, recycling it would free the object still being returned.
    if (!decoded.equals(transformed)) {
      decoded.recycle();
    }

    ResourceEncoder registeredEncoder = decodeJob.decodeHelper.glideContext.registry.encoderRegistry.get(transformed.getResourceClass());
    EncodeStrategy encodeStrategy;
    // Without a registered encoder for the resource class the strategy is NONE and encoder stays
    // null. The cacheability check below then decides whether that is an error.
    if (registeredEncoder != null) {
      encoder = decodeJob.decodeHelper.glideContext.registry.encoderRegistry.get(transformed.getResourceClass());
      if (encoder == null) {
        throw new Registry.NoEncoderAvailableException(transformed.getResourceClass());
      }
      encodeStrategy = encoder.getEncodeStrategy(decodeJob.options);
    } else {
      encodeStrategy = EncodeStrategy.NONE;
    }

    boolean isSourceKeyInLoadData = false;
    CacheKeyBase currentSourceKey = decodeJob.currentSourceKey;
    List loadData = decodeJob.decodeHelper.getLoadData();
    int size = loadData.size();
    // The source key counts as an alternate cache key when it matches none of the load data's
    // source keys. For example, load data keys A and B with current key C give
    // isFromAlternateCacheKey true.
    for (int i = 0; i < size; i++) {
      if (((ModelLoader.LoadData) loadData.get(i)).sourceKey.equals(currentSourceKey)) {
        isSourceKeyInLoadData = true;
        break;
      }
    }
    boolean isFromAlternateCacheKey = !isSourceKeyInLoadData;
    if (decodeJob.diskCacheStrategy.isResourceCacheable(isFromAlternateCacheKey, dataSource, encodeStrategy)) {
      if (encoder == null) {
        throw new Registry.NoEncoderAvailableException(transformed.get().getClass());
      }
      // Ordinal 0 (Glide's SOURCE) caches under a DataCacheKey of source key and signature.
      // Ordinal 1 (TRANSFORMED) uses a ResourceCacheKey that adds size, transformation, resource
      // class and options. Any other strategy throws.
      int ordinal = encodeStrategy.ordinal();
      CacheKeyBase cacheKey;
      if (ordinal != 0) {
        if (ordinal != 1) {
          throw new IllegalArgumentException(StringDecoder.decode("") + encodeStrategy);
        }
        cacheKey = new ResourceCacheKey(decodeJob.decodeHelper.glideContext.arrayPool, decodeJob.currentSourceKey,
          decodeJob.signature, decodeJob.width, decodeJob.height, appliedTransformation, resourceSubClass,
          decodeJob.options);
      } else {
        cacheKey = new DataCacheKey(decodeJob.currentSourceKey, decodeJob.signature);
      }
      // The same locked wrapper is handed to the encode manager and passed on to transcoding, so
      // both refer to one object.
      LockedResource lockedResult = LockedResource.obtain(transformed);
      transformed = lockedResult;
      DecodeJob2.DeferredEncodeManager deferredEncodeManager = decodeJob.deferredEncodeManager;
      // Only key, encoder and resource are recorded here; the actual write is left to the job's
      // deferred encode manager.
      deferredEncodeManager.key = cacheKey;
      deferredEncodeManager.encoder = encoder;
      deferredEncodeManager.toEncode = lockedResult;
    }
    return transcoder.transcode(transformed, options);
  }

  @NonNull
  public final Resource<ResourceType> decodeResources(DataRewinder<DataType> rewinder, int width,
                                                  int height,
                                                  @NonNull Options options,
                                                  List<Throwable> exceptions) throws GlideException {
    final String tag = TAG;
    Resource<ResourceType> result = null;
    // Loop over decoders and decode the first one that matches.
    for (ResourceLoader<DataType, ResourceType> decoder : decoders) {
      try {
        DataType data = rewinder.fetch();
        if (decoder.handles(data, options)) {
          // Data is fetched from the rewinder again after handles has inspected it, so decode
          // receives what the rewinder returns at that point.
          data = rewinder.fetch();
          result = decoder.decode(data, width, height, options);
        } // Some decoders throw unexpectedly. If they do, just ignore it and try the next
        // decoder.
      } catch (IOException | RuntimeException | OutOfMemoryError e) {
        if (Log.isLoggable(tag, Log.VERBOSE)) {
          Log.v(tag, StringDecoder.decode("") + decoder, e);
        }
        exceptions.add(e);
      }
      if (result != null) {
        break;
      }
    }

    // When no decoder produced a result, including when the decoder list is empty, the exception
    // carries a copy of the collected throwables, because the caller releases the original list to
    // the pool.
    if (result == null) {
      throw new GlideException(key, new ArrayList<>(exceptions));
    }
    return result;
  }

  @Override
  public String toString() {
    return StringDecoder.decode("") + dataClass + StringDecoder.decode("") + decoders + StringDecoder.decode("") + transcoder + "";
  }

  /**
   * Declares no methods; decode treats any instance as a DecodeJob2.DecodeCallback2.
   */
  public interface DecodeCallback<ResourceType> {
  }
}

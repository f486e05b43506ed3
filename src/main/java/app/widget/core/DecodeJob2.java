/*
 * Holds the state of one decode job. Size, options and signature are copied from its DecodeHelper
 * at construction, and the disk cache strategy comes in separately. A DeferredEncodeManager keeps
 * a decoded resource with its key and encoder until it is written to the disk cache.
 * DecodeCallback2 ties one decoded result back to this job and to the DataSource its data came
 * from.
 */
package app.widget.core;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * One decode job: its helper, the key of the source being decoded, the request's signature and
 * disk cache strategy, and the decoded resource that is still to be written to the disk cache.
 */
public class DecodeJob2 {
    public final DecodeHelper<?> decodeHelper;
    public final ImageContext glideContext;
    public final int width;
    public final int height;
    public final Options options;
    public final CacheKeyBase signature;
    public final DiskCacheStrategy diskCacheStrategy;
    /**
     * One manager per job, created with it; its three fields start null.
     */
    public final DeferredEncodeManager deferredEncodeManager = new DeferredEncodeManager();
    /**
     * Null until a source key is recorded for the data being decoded.
     */
    public CacheKeyBase currentSourceKey;

    public DecodeJob2(DecodeHelper<?> decodeHelper, DiskCacheStrategy diskCacheStrategy) {
        this.decodeHelper = decodeHelper;
        // Copies of the helper's final fields, so they match the helper for the whole life of the
        // job.
        this.glideContext = decodeHelper.glideContext;
        this.width = decodeHelper.width;
        this.height = decodeHelper.height;
        this.options = decodeHelper.options;
        this.signature = decodeHelper.signature;
        this.diskCacheStrategy = diskCacheStrategy;
    }

    /** Told of each decoded resource of the job, with where its data came from. */
    public static final class DecodeCallback2<Z> implements DecodePath2.DecodeCallback<Z> {
        public final DecodeJob2 decodeJob;
        public final DataSource dataSource;

        /**
         * Pairs a result with where its data came from, since the same job can decode data from
         * different sources.
         */
        public DecodeCallback2(DecodeJob2 decodeJob, DataSource dataSource) {
            this.decodeJob = decodeJob;
            this.dataSource = dataSource;
        }
    }

    /** The resource to write to the disk cache, under which key and with which encoder. */
    public static final class DeferredEncodeManager {
        public CacheKeyBase key;
        public ResourceEncoder<?> encoder;
        public LockedResource<?> toEncode;
    }
}

/*
 * Holds one piece of content and refreshes it on the handler's looper thread. refresh drops any
 * pending fetch and posts a new one. fetch fills content from the local loader once while it is
 * empty, downloads by the config's key, replaces content only when the bytes parse, tells the
 * callback how the fetch went, and reposts itself every endTime ms while endTime is positive.
 * content is volatile, so getContent on another thread sees the latest value.
 */
package app.widget.core;

import android.os.Handler;
import android.os.Looper;

/**
 * Content kept by AdCacheManager: first read from the app's own copy, then fetched from its address
 * on the cache thread, again every endTime milliseconds; the callback hears of each fetch.
 */
public final class CachedContentLoader<T extends ByteSource> implements ContentLoader<T> {
    public AdCacheManager.CacheConfig<T> config;
    public final Handler handler;
    public volatile T content;

    public CachedContentLoader(AdCacheManager.CacheConfig<T> config, Looper looper) {
        this.config = config;
        this.handler = new Handler(looper);
    }

    @Override
    public void refresh() {
        // Clearing every pending callback first keeps a single fetch chain alive; without it each
        // refresh would start another periodic loop.
        handler.removeCallbacksAndMessages(null);
        handler.post(this::fetch);
    }

    public void fetch() {
        // A local copy, so one fetch uses one config throughout even if setListener swaps it
        // meanwhile; the reschedule check reads this.config and so follows the new one.
        AdCacheManager.CacheConfig<T> config = this.config;
        if (content == null && config.loader != null) {
            content = config.loader.loadLocal();
        }
        byte[] data = config.config != null ? config.config.download(config.key) : null;
        T fetched = data != null && config.loader != null ? config.loader.parseResult(data) : null;
        if (fetched != null) {
            content = fetched;
        }
        if (config.callback != null) {
            // Success gives (0, null); any failure, including a missing downloader or loader,
            // gives (-1, key).
            config.callback.onFetchResult(fetched != null ? 0 : -1, fetched != null ? null : config.key);
        }
        if (this.config.endTime > 0) {
            handler.postDelayed(this::fetch, this.config.endTime);
        }
    }

    @Override
    public void setListener(AdCacheManager.CacheConfig<T> listener) {
        this.config = listener;
    }

    @Override
    public T getContent() {
        return content;
    }

    @Override
    public AdCacheManager.CacheConfig<T> getListener() {
        return config;
    }
}

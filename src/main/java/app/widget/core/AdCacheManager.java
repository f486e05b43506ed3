/*
 * Keeps one process-wide registry of content loaders keyed by string, all run on a single
 * background HandlerThread started when the manager is built. A caller fills a CacheConfig with
 * context, parser, key, time window, callback and downloader, then passes it to cacheContent,
 * which builds a CachedContentLoader on that thread's Looper and stores it under the key.
 * getCachedAd later looks the loader up by the same key. Both methods lock on the manager, so two
 * callers never touch the shared map at once.
 */
package app.widget.core;

import android.content.Context;
import android.os.HandlerThread;

import java.util.HashMap;

public class AdCacheManager<T extends ByteSource> {
    /**
     * Created lazily by getInstance with double-checked locking; volatile makes the fully built
     * manager visible to other threads.
     */
    public static volatile AdCacheManager instance;
    public volatile HashMap<String, ContentLoader<T>> cache = new HashMap<>();
    public HandlerThread thread;

    public interface CacheCallback {
        void onFetchResult(int resultCode, String msg);
    }

    /**
     * Reads the content: from the app's own copy, or from the bytes a fetch brought.
     */
    public abstract static class ContentParser<T extends ByteSource> implements ContentHolder<T> {
        public abstract T loadLocal();

        public abstract T parseResult(byte[] data);
    }

    public static class CacheConfig<T extends ByteSource> {
        public Context context;
        public ContentParser<T> loader;
        public String key;
        public long startTime;
        public long endTime;
        public CacheCallback callback;
        public HttpDownloader config = new HttpDownloader();
    }

    public AdCacheManager() {
        // The second argument is the thread priority given to HandlerThread; start is called here
        // so getLooper in cacheContent has a running thread to take its Looper from.
        HandlerThread handlerThread = new HandlerThread(StringDecoder.decode(""), 1);
        this.thread = handlerThread;
        handlerThread.start();
    }

    public static AdCacheManager getInstance() {
        if (instance == null) {
            synchronized (AdCacheManager.class) {
                if (instance == null) {
                    instance = new AdCacheManager<>();
                }
            }
        }
        return instance;
    }

    public ContentLoader<T> cacheContent(String key, CacheConfig<T> config) {
        synchronized (this) {
            ContentLoader<T> loader = new CachedContentLoader<>(config, this.thread.getLooper());
            // A second call with the same key replaces the earlier loader in the map; the old
            // loader stays with its first caller but getCachedAd no longer finds it.
            this.cache.put(key, loader);
            return loader;
        }
    }

    public ContentLoader<T> getCachedAd(String str) {
        synchronized (this) {
            // Null, empty and unknown keys all return null.
            if (str != null) {
                if (!str.isEmpty()) {
                    if (this.cache.containsKey(str)) {
                        return this.cache.get(str);
                    }
                    return null;
                }
            }
            return null;
        }
    }
}

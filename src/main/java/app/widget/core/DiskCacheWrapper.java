/*
 * Stores and looks up files in an on-disk LRU cache, addressing each entry by a string key that
 * SafeKeyGenerator derives from a CacheKeyBase. The DiskLruCache is opened lazily on first use and
 * shared by every later call. put takes a per-key write lock, skips keys already present, and
 * commits a new file only when the encoder reports success. getResourceFile returns the cached
 * file, or null on a miss. Both methods log IOExceptions and do not rethrow them.
 */
package app.widget.core;

import android.util.Log;

import com.bumptech.glide.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;

public class DiskCacheWrapper implements ResourceFileCache {
    public static final String TAG = StringDecoder.decode("");
    public final File directory;
    public DiskLruCache diskLruCache;
    public final SafeKeyGenerator keyFactory;
    public final long maxSize;
    public final WriteLocker keyLocks = new WriteLocker();

    @Deprecated
    public DiskCacheWrapper(File directory, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
        this.keyFactory = new SafeKeyGenerator();
    }

    /**
     * Synchronized, so concurrent first calls open the cache only once; each entry holds one value
     * (the third argument is 1), and maxSize caps the total size on disk.
     */
    public final synchronized DiskLruCache getDiskCache() throws IOException {
        if (this.diskLruCache == null) {
            this.diskLruCache = DiskLruCache.open(this.directory, 1, 1, this.maxSize);
        }

        return this.diskLruCache;
    }

    @Override
    public void put(CacheKeyBase key, ResourceFileCache.CacheWriter writer) {
        String safeKey = this.keyFactory.getSafeKey(key);
        // The per-key lock keeps two threads from building the same entry at once; the outer
        // finally always releases it, including on the early return.
        this.keyLocks.acquire(safeKey);

        try {
            if (Log.isLoggable(TAG, 2)) {
                Log.v(TAG, StringDecoder.decode("") + safeKey + StringDecoder.decode("") + key);
            }

            try {
                DiskLruCache diskCache = this.getDiskCache();
                DiskLruCache.Value value = diskCache.get(safeKey);
                if (value != null) {
                    return;
                }

                DiskLruCache.Editor editor = diskCache.edit(safeKey);
                if (editor == null) {
                    // A null editor means DiskLruCache would not open the entry for writing; this
                    // is raised as an IllegalStateException, which the IOException handler below
                    // does not catch.
                    throw new IllegalStateException(StringDecoder.decode("") + safeKey);
                }

                try {
                    File file = editor.getFile(0);
                    DataCacheWriter request = (DataCacheWriter) writer;
                    // commit runs only when encode returns true; on false, abortUnlessCommitted in
                    // the finally block discards the partly written file.
                    if (request.encoder.encode(request.data, file, request.options)) {
                        editor.commit();
                    }
                } finally {
                    editor.abortUnlessCommitted();

                }
            } catch (IOException e) {
                // Level 5 is Log.WARN. The IOException is swallowed, so the caller learns nothing
                // and the entry is simply absent.
                if (Log.isLoggable(TAG, 5)) {
                    Log.w(TAG, StringDecoder.decode(""), e);
                }
            }
        } finally {
            this.keyLocks.release(safeKey);
        }

    }

    @Override
    public File getResourceFile(CacheKeyBase key) {
        String safeKey = this.keyFactory.getSafeKey(key);
        if (Log.isLoggable(TAG, 2)) {
            Log.v(TAG, StringDecoder.decode("") + safeKey + StringDecoder.decode("") + key);
        }

        File result = null;

        try {
            DiskLruCache.Value value = this.getDiskCache().get(safeKey);
            if (value != null) {
                result = value.getFile(0);
            }
        } catch (IOException e) {
            if (Log.isLoggable(TAG, 5)) {
                Log.w(TAG, StringDecoder.decode(""), e);
            }
        }

        return result;
    }
}

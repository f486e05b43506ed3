/*
 * Supplies the disk cache directory on each call: the context's cache folder, or a subfolder of
 * that name when diskCacheName is set.
 */
package app.widget.core;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

import java.io.File;

/** The disk cache's folder: a named folder in the app's internal cache (none without a name). */
public final class ClientConfig implements DiskLruCacheFactory.CacheDirectoryGetter {
    public final Context context;
    public final String diskCacheName;

    public ClientConfig(Context context, String diskCacheName) {
        this.context = context;
        this.diskCacheName = diskCacheName;
    }

    @Override
    public File getCacheDirectory() {
        File cacheDirectory = context.getCacheDir();
        // No cache folder gives null; with no name the cache folder itself is returned, not null.
        if (cacheDirectory == null) {
            return null;
        }
        return diskCacheName != null ? new File(cacheDirectory, diskCacheName) : cacheDirectory;
    }
}

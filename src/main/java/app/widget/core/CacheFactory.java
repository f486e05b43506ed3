/*
 * Lazily builds one CacheServer the first time getCache runs and returns that same object on every
 * later call. The build uses the application's disk cache directory, a file-name generator, a
 * count limit of 20, a source info store and an empty header provider, all wired into a
 * CacheConfig. InstanceHolder offers a shared factory, but nothing stops other instances being
 * made.
 */
package app.widget.core;

import android.annotation.SuppressLint;
import android.app.Application;

import java.io.File;

public class CacheFactory {

    public CacheServer cache;

    public CacheServer getCache() {
        if (cache == null) {
            Application application = AppInitializer.Holder.INSTANCE.application;
            SourceInfoStore infoStore = new SourceInfoStore(application);
            File diskCacheDir = DiskCacheUtil.getDiskCacheDir(application);
            SizeLimitPolicy mbLimitedDiskCache = new SizeLimitPolicy(512 * 1024 * 1024);

            FileNameUtils iFileNameGenerator = new FileNameUtils();
            EmptyHeadersProvider headerProvider = new EmptyHeadersProvider();
            CountLimitPolicy simpleMemoryCache = new CountLimitPolicy(20);
            CacheConfig diskCache = new CacheConfig(diskCacheDir, iFileNameGenerator, simpleMemoryCache, infoStore, headerProvider);
            // The second CacheServer argument is left null here.
            cache = new CacheServer(diskCache, null);
        }
        return cache;

    }


    public static class InstanceHolder {
        @SuppressLint("StaticFieldLeak")
        public static final CacheFactory instance = new CacheFactory();
    }

}

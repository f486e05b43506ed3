/*
 * Cache contract keyed by CacheKeyBase: getResourceFile may return null, and put takes a
 * CacheWriter. Enabler.enabled is a constant initialized from isEnabled, which runs one decode
 * call and always yields true.
 */
package app.widget.core;

import androidx.annotation.Nullable;

import java.io.File;

/**
 * 按缓存键读写资源文件的缓存。
 */
public interface ResourceFileCache {

    @Nullable
    File getResourceFile(CacheKeyBase key);

    void put(CacheKeyBase key, ResourceFileCache.CacheWriter writer);

    interface CacheWriter {
    }

    interface Enabler {
        boolean enabled = isEnabled();

        /**
         * 接口初始化时调用一次，始终返回 true。
         */
        static boolean isEnabled() {
            StringDecoder.decode("");
            return true;
        }
    }
}

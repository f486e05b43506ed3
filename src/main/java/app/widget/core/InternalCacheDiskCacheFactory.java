/*
 * Glide disk-cache factory that backs a DiskLruCache with a ClientConfig for the context, capped
 * at 250 MiB.
 */
package app.widget.core;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

public final class InternalCacheDiskCacheFactory extends DiskLruCacheFactory {
    public InternalCacheDiskCacheFactory(Context context) {
        super(new ClientConfig(context, StringDecoder.decode("")), 250 * 1024 * 1024);
    }
}

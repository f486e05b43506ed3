/*
 * The Builder's setters record a size limit and two ints and return the builder so calls chain.
 * build() wraps the disk cache folder, a file-naming helper, a size-limit policy, a source-info
 * store and an empty headers provider into one CacheConfig. Each build() call makes a new config
 * and a new instance.
 */
package com.kwad.sdk.core.videocache;

import android.content.Context;

import app.widget.core.CacheConfig;
import app.widget.core.CacheServer;
import app.widget.core.DiskCacheUtil;
import app.widget.core.EmptyHeadersProvider;
import app.widget.core.FileNameUtils;
import app.widget.core.SizeLimitPolicy;
import app.widget.core.SourceInfoStore;

// The SDK's video proxy: the app's loopback cache server over the disk cache folder, trimmed to a size.
public class HttpProxyCache extends CacheServer {
    public final int firstOption;
    public final int secondOption;

    public HttpProxyCache(CacheConfig config, int firstOption, int secondOption) {
        // The second argument to the base class is always null here.
        super(config, null);
        this.firstOption = firstOption;
        this.secondOption = secondOption;
    }

    public static final class Builder {
        public final Context context;
        public long maxCacheSize;
        public int firstOption;
        public int secondOption;

        public Builder(Context context) {
            // Only the application context is kept, so the builder does not hold on to a
            // short-lived context such as an activity.
            this.context = context.getApplicationContext();
        }

        public Builder setMaxCacheSize(long maxCacheSize) {
            this.maxCacheSize = maxCacheSize;
            return this;
        }

        public Builder setFirstOption(int firstOption) {
            this.firstOption = firstOption;
            return this;
        }

        public Builder setSecondOption(int secondOption) {
            this.secondOption = secondOption;
            return this;
        }

        public HttpProxyCache build() {
            // A size never set reaches SizeLimitPolicy as 0, and options never set reach the
            // constructor as 0.
            CacheConfig config = new CacheConfig(DiskCacheUtil.getDiskCacheDir(context), new FileNameUtils(),
                    new SizeLimitPolicy(maxCacheSize), new SourceInfoStore(context), new EmptyHeadersProvider());
            return new HttpProxyCache(config, firstOption, secondOption);
        }
    }
}

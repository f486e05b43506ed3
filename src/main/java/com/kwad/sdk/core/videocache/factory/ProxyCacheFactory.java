/*
 * Hands out one shared HttpProxyCache: getProxy builds it through createProxy on the first call
 * and returns the stored instance after that, so the options passed on later calls have no effect;
 * getDefaultProxy passes zero for both options.
 */
package com.kwad.sdk.core.videocache.factory;

import android.content.Context;

import com.kwad.sdk.core.videocache.HttpProxyCache;

public final class ProxyCacheFactory {

    public static HttpProxyCache proxyInstance = null;

    // Lazily creates the shared proxy on first use.
    public static HttpProxyCache getProxy(Context context, int firstOption, int secondOption) {
        if (proxyInstance == null) {
            proxyInstance = createProxy(context, firstOption, secondOption);
        }
        return proxyInstance;
    }

    public static HttpProxyCache getDefaultProxy(Context context) {
        return getProxy(context, 0, 0);
    }

    public static HttpProxyCache createProxy(Context context, int firstOption, int secondOption) {
        // 536870912 bytes is 512 × 1024 × 1024, a 512 MiB cap given to the builder before the two
        // options are applied.
        return new HttpProxyCache.Builder(context).setMaxCacheSize(536870912L).setFirstOption(firstOption).setSecondOption(secondOption).build();
    }
}

/*
 * What get returns for a url that was never put is left to the implementation.
 */
package com.kwad.sdk.core.videocache.store;

import com.kwad.sdk.core.videocache.CacheEntry;

// Keeps the cache entry of each url.
public interface CacheStore {
    void put(String url, CacheEntry cacheEntry);

    CacheEntry get(String url);
}

/*
 * Keeps cache entries in memory only, in a HashMap keyed by URL. put replaces any earlier entry
 * for the same URL, and get returns null for a URL that was never stored, so nothing survives the
 * object.
 */
package com.kwad.sdk.core.videocache.store;

import com.kwad.sdk.core.videocache.CacheEntry;

import java.util.HashMap;

public final class MemoryCacheStore implements CacheStore {
    public HashMap<String, CacheEntry> cache;

    public MemoryCacheStore() {
        this.cache = new HashMap<String, CacheEntry>();
    }

    @Override
    public void put(String url, CacheEntry cacheEntry) {
        this.cache.put(url, cacheEntry);
    }

    @Override
    public CacheEntry get(String url) {
        CacheEntry cacheEntry;
        if (!this.cache.containsKey(url)) {
            cacheEntry = null;
        } else {
            cacheEntry = this.cache.get(url);
        }
        return cacheEntry;
    }
}

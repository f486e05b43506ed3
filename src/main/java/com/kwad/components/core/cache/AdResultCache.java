/*
 * Keeps ad results in a process-wide map under integer ids, so a result can be passed around as a
 * number: addResult stores it and returns the id, and removeResult takes it back out. The
 * concurrent map and the atomic counter let threads add and remove without extra locking.
 */
package com.kwad.components.core.cache;

import com.kwad.sdk.core.response.model.AdResultData;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class AdResultCache {
    public Map<Integer, AdResultData> results;
    public AtomicInteger idCounter;

    /**
     * 静态内部类实现单例
     */
    public static final class Holder {
        public static AdResultCache INSTANCE = new AdResultCache();
    }

    public static AdResultCache getInstance() {
        return Holder.INSTANCE;
    }

    public AdResultCache() {
        this.results = new ConcurrentHashMap<>();
        this.idCounter = new AtomicInteger(0);
    }

    public final AdResultData removeResult(int index, boolean useCache) {
        AdResultData data = results.get(index);
        results.remove(index);
        return data;
    }


    public final int addResult(AdResultData data) {

        // A null item is not stored and gives 0. Since incrementAndGet runs before use, the first
        // add returns 1 and the second returns 2, so 0 never names a stored item.
        if (data == null) {
            return 0;
        }

        // 获取下一个id
        int index = idCounter.incrementAndGet();
        results.put(index, data);

        return index;
    }
}

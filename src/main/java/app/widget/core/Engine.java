/*
 * Bookkeeping for running jobs and finished results, updated under the instance lock when a job
 * completes or is cancelled.
 */
package app.widget.core;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the running {@link ResourceJob}s by key and the finished resources still in use.
 */
public class Engine implements EngineJobListener {
    public final Map<CacheKey, ResourceJob<?>> jobs = new HashMap<>();
    public final Map<CacheKey, EngineResource<?>> activeResources = new HashMap<>();

    public synchronized void onEngineJobComplete(ResourceJob<?> job, CacheKey key, EngineResource<?> resource) {
        // Only a non-null cacheable result becomes active; other results are not kept.
        if (resource != null && resource.isCacheable) {
            activeResources.put(key, resource);
        }
        removeIfCurrent(job, key);
    }

    public synchronized void onEngineJobCancelled(ResourceJob<?> job, CacheKey key) {
        removeIfCurrent(job, key);
    }

    public void removeIfCurrent(ResourceJob<?> job, CacheKey key) {
        // Removes the key only if it still maps to this job, so a stale job finishing cannot evict
        // a newer one under the same key.
        if (job.equals(jobs.get(key))) {
            jobs.remove(key);
        }
    }
}

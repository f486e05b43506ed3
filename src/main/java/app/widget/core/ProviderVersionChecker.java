/*
 * A single shared set of four timestamps, one per cached provider value; readers compare each with
 * 0 to tell whether the value must be read again.
 */
package app.widget.core;

/**
 * The values read from the system's id provider, each kept with the time it was read; a
 * {@link StateChangeReceiver} marks one stale (time 0) when the provider announces it changed.
 */
public final class ProviderVersionChecker {
    private static volatile ProviderVersionChecker instance;

    public final CacheEntry nameCache = new CacheEntry();
    public final CacheEntry pathCache = new CacheEntry();
    public final CacheEntry typeCache = new CacheEntry();
    public final CacheEntry authorityCache = new CacheEntry();

    public static ProviderVersionChecker getInstance() {
        // Double-checked locking; volatile makes another thread see a fully built instance, not a
        // half-set one.
        if (instance == null) {
            synchronized (ProviderVersionChecker.class) {
                if (instance == null) {
                    instance = new ProviderVersionChecker();
                }
            }
        }
        return instance;
    }

    /** When one cached value was read (0: read it again). */
    public static class CacheEntry {
        public long lastUpdated;
    }
}

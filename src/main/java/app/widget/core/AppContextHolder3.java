/*
 * Holds a static application Context and lazily creates one shared AdNodeCache, stored in
 * AdNodeCache.instance under a lock on the AdNodeCache class so that concurrent first callers get
 * the same object.
 */
package app.widget.core;

import android.content.Context;

public class AppContextHolder3 {

    public static class Holder {
        public static final AppContextHolder3 instance = new AppContextHolder3();
    }

    public static Context appContext;

    public static AdNodeCache getInstance() {
        AdNodeCache cache = AdNodeCache.instance;
        if (cache == null) {
            synchronized (AdNodeCache.class) {
                // This is checked again inside the lock because another thread may have created
                // the cache between the unlocked read and taking the lock.
                if (AdNodeCache.instance != null) {
                    cache = AdNodeCache.instance;
                } else {
                    cache = new AdNodeCache();
                    AdNodeCache.instance = cache;
                }
            }
        }
        return cache;
    }
}

/*
 * Lazy singleton through the Holder idiom: AppComponents is built on the first access to
 * Holder.instance. Its getters return the same TaskCache and ViewOptions every time.
 */
package app.widget.core;

/**
 * The parts the download engine shares: its task store (kept in memory) and its options.
 */
public final class AppComponents {
    private final CacheDao cacheDao = new TaskCache();
    private final ViewOptions viewOptions = new ViewOptions();

    public static final class Holder {
        public static final AppComponents instance = new AppComponents();
    }

    public CacheDao getCacheDao() {
        return cacheDao;
    }

    public ViewOptions getViewOptions() {
        return viewOptions;
    }
}

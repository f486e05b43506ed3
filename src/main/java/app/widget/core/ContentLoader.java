/*
 * Contract for a reloadable source of ByteSource content that reports through a cache-config
 * listener.
 */
package app.widget.core;

public interface ContentLoader<T extends ByteSource> {
    void refresh();

    void setListener(AdCacheManager.CacheConfig<T> listener);

    T getContent();

    AdCacheManager.CacheConfig<T> getListener();
}

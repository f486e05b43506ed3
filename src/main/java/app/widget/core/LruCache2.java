package app.widget.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A class for maintaining an in memory cache with a maximum size.
 *
 * @param <T> The type of object that will be used as a key.
 * @param <Y> The type of object that will act as a value.
 */
public class LruCache2<T, Y> {
    public final Map<T, Y> map = new LinkedHashMap<>(100, 0.75f, true);
    public long size;
    public long maxSize;

    /**
     * Constructor for LruCache.
     *
     * @param size The maximum sum of the sizes of the objects in the cache.
     */
    public LruCache2(long size) {
        this.maxSize = size;
    }

    /**
     * Returns the maximum sum of the sizes of the objects in the cache.
     *
     * @return The maximum size of the cache.
     */
    public synchronized long getMaxSize() {
        return maxSize;
    }

    /**
     * Returns the size of a given object to use in the sum of sizes of the objects in this cache.
     *
     * @param object The object that will be stored.
     */
    public int sizeOf(@Nullable Y object) {
        return 1;
    }

    /**
     * A callback called whenever an item is evicted from the cache. Subclasses can override.
     *
     * @param key  The key of the evicted item.
     * @param item The evicted item.
     */
    public void onItemEvicted(@NonNull T key, @Nullable Y item) {
        // optional override
    }

    /**
     * Returns the item in the cache for the given key or null if no such item exists.
     *
     * @param key The key to check.
     */
    public synchronized @Nullable
    Y get(@NonNull T key) {
        return map.get(key);
    }

    /**
     * Adds the given item to the cache with the given key and returns any previous entry for the
     * given key that may have already been in the cache.
     *
     * @param key  The key to add the item at.
     * @param item The item to add.
     */
    public synchronized @Nullable
    Y put(@NonNull T key, @Nullable Y item) {
        final long itemSize = sizeOf(item);
        if (itemSize >= maxSize) {
            onItemEvicted(key, item);
            return null;
        }
        if (item != null) {
            size += itemSize;
        }
        final Y old = map.put(key, item);
        if (old != null) {
            size -= sizeOf(old);
            if (!old.equals(item)) {
                onItemEvicted(key, old);
            }
        }
        trimToSize(maxSize);
        return old;
    }

    /**
     * Removes the item at the given key and returns the removed item if present, and null otherwise.
     *
     * @param key The key to remove the item at.
     */
    public synchronized @Nullable
    Y remove(@NonNull T key) {
        final Y value = map.remove(key);
        if (value != null) {
            size -= sizeOf(value);
        }
        return value;
    }

    /**
     * Removes the least recently used items until the current size is no more than the given size.
     *
     * @param maxSize The size the cache should be less than.
     */
    public synchronized void trimToSize(long maxSize) {
        Map.Entry<T, Y> last;
        Iterator<Map.Entry<T, Y>> cacheIterator;
        while (size > maxSize) {
            cacheIterator = map.entrySet().iterator();
            last = cacheIterator.next();
            final Y toRemove = last.getValue();
            size -= sizeOf(toRemove);
            final T key = last.getKey();
            cacheIterator.remove();
            onItemEvicted(key, toRemove);
        }
    }
}

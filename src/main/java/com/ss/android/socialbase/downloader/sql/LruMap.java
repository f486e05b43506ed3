/*
 * Bounded cache map that evicts its least recently accessed entry.
 */
package com.ss.android.socialbase.downloader.sql;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Access-ordered map that drops its eldest entry once it holds more than maxSize entries.
 */
public class LruMap<K, V> extends LinkedHashMap<K, V> {

    public final int maxSize;

    public LruMap(int initialCapacity, int maxSize) {
        // accessOrder true makes get and put move an entry to the end, so the eldest is the least
        // recently used. With maxSize 2, putting a and b, reading a, then putting c drops b.
        super(initialCapacity, 0.75f, true);
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        // Checked after each insertion, so at most one entry goes per put and the size never stays
        // above maxSize.
        return size() > maxSize;
    }
}

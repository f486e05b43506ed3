/*
 * Implementers turn themselves into ContentValues for a database insert or update.
 */
package com.kwad.components.core.cache;

import android.content.ContentValues;

// A row the cache database stores.
public interface CacheItem {
    ContentValues toContentValues();
}

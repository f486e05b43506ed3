/*
 * All three fields are final and set once in the constructor, which accepts any values, nulls
 * included, without checking.
 */
package com.kwad.sdk.core.videocache;

// One cached video: its url, when it was last modified and the file that holds it.
public final class CacheEntry {
    public final String url;
    public final long lastModified;
    public final String filePath;

    public CacheEntry(String url, long lastModified, String filePath) {
        this.url = url;
        this.lastModified = lastModified;
        this.filePath = filePath;
    }
}

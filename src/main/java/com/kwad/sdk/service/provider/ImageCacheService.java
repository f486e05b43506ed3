/*
 * getCachedFile is the lookup and preload the fill; diskOnly, scene and extra are left to the
 * implementation to interpret.
 */
package com.kwad.sdk.service.provider;

import java.io.File;

// The SDK's image cache as a service: the cached file of an image URL (null when not cached), and
// fetching an image into the cache ahead of use.
public interface ImageCacheService {
    File getCachedFile(String url);

    void preload(boolean diskOnly, String url, String scene, String extra);
}

/*
 * Keeps one shared instance holding two concurrent maps, so lookups and updates from different
 * threads need no extra locking.
 */
package com.kwad.sdk.core;

import com.kwad.sdk.core.download.DownloadParams;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// The download parameters of finished downloads, kept under their file path or package name until
// the app is installed, and the ads the downloads were started from, by download id.
public final class DownloadParamsCache {
    private static final DownloadParamsCache INSTANCE = new DownloadParamsCache();
    private final Map<String, DownloadParams> params = new ConcurrentHashMap<>();
    private final Map<String, AdTemplate> adTemplates = new ConcurrentHashMap<>();

    public static DownloadParamsCache getInstance() {
        return INSTANCE;
    }

    public DownloadParams getParams(String key) {
        // ConcurrentHashMap rejects null keys and values, so a null key gives a null result here,
        // and put and remove ignore null input.
        return key == null ? null : params.get(key);
    }

    public void putParams(String key, DownloadParams downloadParams) {
        if (key != null && downloadParams != null) {
            // A second put under the same key replaces the earlier parameters.
            params.put(key, downloadParams);
        }
    }

    public void removeParams(String key) {
        if (key != null) {
            params.remove(key);
        }
    }

    public AdTemplate getAdTemplate(String downloadId) {
        // Returns null for a null or unknown id.
        return downloadId == null ? null : adTemplates.get(downloadId);
    }
}

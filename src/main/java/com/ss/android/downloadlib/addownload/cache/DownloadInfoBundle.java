/*
 * Mutable holder of the app details the compliance pages show, plus a helper that picks which id
 * the cached details are stored under.
 */
package com.ss.android.downloadlib.addownload.cache;

import android.util.Pair;

import com.ss.android.downloadlib.addownload.compliance.DownloadInfoCache;

import java.util.ArrayList;
import java.util.List;

/**
 * What the compliance pages show of one ad download, keyed by its model id.
 */
public class DownloadInfoBundle {

    public long modelId;
    public long downloadId;
    public String iconUrl;
    public String appName;
    public String packageName;
    public String versionName;
    public String developerName;
    public String privacyPolicyUrl;
    /** Permission name and description pairs. */
    public List<Pair<String, String>> permissions = new ArrayList<>();

    public long getModelId() {
        return modelId;
    }

    /** The key the compliance info is cached under: the model id when cached, else the download id. */
    public static long resolveModelId(long modelId, long downloadId) {
        // Example: model id 5 with cached info gives 5; without that, download id 12 gives 12,
        // even when nothing is cached under 12 either.
        return DownloadInfoCache.getInstance().getInfo(modelId) != null ? modelId : downloadId;
    }
}

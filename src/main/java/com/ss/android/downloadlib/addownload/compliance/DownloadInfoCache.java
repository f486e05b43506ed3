package com.ss.android.downloadlib.addownload.compliance;

import com.ss.android.downloadlib.addownload.cache.DownloadInfoBundle;

/**
 * Cache (sized 16) of model id -> {@link DownloadInfoBundle}.
 */
public class DownloadInfoCache extends com.ss.android.socialbase.downloader.sql.LruMap<Long, DownloadInfoBundle> {

    private DownloadInfoCache() {
        super(16, 16);
    }

    /** Returns the info for firstDownloadModelId if cached, else the info for downloadId. */
    public DownloadInfoBundle getInfoPreferFirst(long firstDownloadModelId, long downloadId) {
        Object key = firstDownloadModelId;
        if (get(key) == null) {
            key = downloadId;
        }
        return get(key);
    }

    public DownloadInfoBundle getInfo(long downloadModelId) {
        return get(downloadModelId);
    }

    public void putInfo(DownloadInfoBundle info) {
        if (info == null) {
            return;
        }
        put(info.getModelId(), info);
    }

    /** Lazy singleton holder — thread-safe, no synchronized. */
    public static class InstanceHolder {
        public static DownloadInfoCache instance = new DownloadInfoCache();

        public static DownloadInfoCache getInstance() {
            return instance;
        }
    }

    public static DownloadInfoCache getInstance() {
        return InstanceHolder.getInstance();
    }
}

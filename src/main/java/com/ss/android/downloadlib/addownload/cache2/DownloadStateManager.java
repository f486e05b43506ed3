/*
 * Keeps download bookkeeping in one process-wide instance shared across threads. It holds a map
 * from download URL to a marker, which DownloadFinishTask fills when it hands a download to the
 * resume handler, plus per-key counts. It also keeps the time of the last space-freeing run, which
 * DownloadWaitTask reads and updates to limit how often it cleans. Two static worker-thread
 * helpers delete a download's saved file, but only when a per-download setting is nonzero.
 */
package com.ss.android.downloadlib.addownload.cache2;

import app.widget.core.StringDecoder;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.addownload.DownloadContext;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class DownloadStateManager {

    /**
     * The field is volatile so that double-checked locking hands other threads a fully constructed
     * instance.
     */
    public static volatile DownloadStateManager instance;
    /**
     * This stays 0 until updateLastTime first runs, so the first wait check in DownloadWaitTask
     * measures from the epoch and passes.
     */
    public long lastUpdateTime = 0;
    /**
     * The keys are download URLs; empty URLs are never stored or removed.
     */
    public ConcurrentHashMap<String, WatchedUrlMarker> listeners = new ConcurrentHashMap<>();
    public List<String> pendingKeys = new CopyOnWriteArrayList<>();
    /**
     * getCount reads this map, and a key that is absent counts as 0.
     */
    public HashMap<String, Integer> counts = new HashMap<>();

    public static DownloadStateManager getInstance() {
        if (instance == null) {
            synchronized (DownloadStateManager.class) {
                if (instance == null) {
                    instance = new DownloadStateManager();
                }
            }
        }
        return instance;
    }

    @WorkerThread
    public static void deleteAdFile(AdDownloadInfo downloadInfo2) {
        // A non-positive id is treated as having no download to delete.
        if (downloadInfo2 == null || downloadInfo2.getId() <= 0) {
            return;
        }
        // The downloader record is looked up by the ad record's source value.
        DownloadInfo downloadInfo = Downloader.getInstance(DownloadContext.getContext()).getDownloadInfo(downloadInfo2.getSource());
        if (downloadInfo == null) {
            return;
        }
        deleteDownloadFile(downloadInfo);
    }

    @WorkerThread
    public static void deleteDownloadFile(DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return;
        }
        // A missing or zero setting turns deletion off for this download id.
        if (DownloadSettings.forId(downloadInfo.getId()).getInt(StringDecoder.decode(""), 0) == 0) {
            return;
        }
        try {
            String str = downloadInfo.getSavePath() + File.separator + downloadInfo.getName();
            if (TextUtils.isEmpty(str)) {
                return;
            }
            File file = new File(str);
            // Only a regular file is deleted; a directory at the path is left alone.
            if (file.isFile() && file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeListener(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        this.listeners.remove(str);
    }

    public void addListener(String str, WatchedUrlMarker downloadListener2) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        // Adding a URL that is already present replaces its earlier marker.
        this.listeners.put(str, downloadListener2);
    }

    /** Whether a download of this url waits on a resume after space was freed (a listener is kept for it). */
    public boolean isDownloading(String url) {
        return !TextUtils.isEmpty(url) && listeners.containsKey(url);
    }

    public int getCount(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        // The map is recreated lazily if it has been set to null.
        if (this.counts == null) {
            this.counts = new HashMap<>();
        }
        int i = 0;
        if (this.counts.containsKey(str)) {
            i = this.counts.get(str).intValue();
        }
        return i;
    }

    public long getLastUpdateTime() {
        return this.lastUpdateTime;
    }

    /**
     * DownloadWaitTask calls this at the start of each cleanup run, which starts a new throttling
     * window.
     */
    public void updateLastTime() {
        this.lastUpdateTime = System.currentTimeMillis();
    }
}

/*
 * Wraps one download service handler and one download cache so callers can drive foreground
 * notifications and write download state without checking for nulls. Every call does nothing when
 * its handler or cache is missing, so updates made before the cache is bound are dropped, not
 * queued.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.app.Notification;

import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.List;

/**
 * The download service of one process (this one or the separate downloader process) as the notifications see it.
 */
public class RemoteDownloadManager {

    /**
     * May be null; every method checks it before use.
     */
    public final DownloadServiceHandler handler;

    public RemoteDownloadManager(DownloadServiceHandler handler) {
        this.handler = handler;
    }

    public boolean isServiceConnected() {
        // False when there is no handler.
        return handler != null && handler.isServiceRunning();
    }

    public boolean isInForeground() {
        return handler != null && handler.isForeground();
    }

    public void startForegroundNotification(int id, Notification notification) {
        if (handler != null) {
            handler.startForegroundService(id, notification);
        }
    }

    public void stopForegroundNotification(boolean removeNotification, boolean force) {
        // Without force, a service that is not in the foreground is left alone; with force it is
        // stopped regardless. Example: force false and isForeground false makes no call.
        if (handler != null && (force || handler.isForeground())) {
            handler.stopForegroundService(removeNotification);
        }
    }

    /** The download cache of that process, once bound; the updates below go to it. */
    public volatile DownloadCache cache;

    public void updateDownloadInfo(DownloadInfo info) {
        if (cache != null) {
            cache.saveDownloadInfo(info);
        }
    }

    public void updateChunkState(int id, int index, int subIndex, int state) {
        if (cache != null) {
            cache.updateChunkState(id, index, subIndex, state);
        }
    }

    public void updateChunkProgress(int id, int index, int subIndex, long offset) {
        if (cache != null) {
            cache.updateChunkProgress(id, index, subIndex, offset);
        }
    }

    public void updateDownloadBytes(int id, int index, long bytes) {
        if (cache != null) {
            cache.updateDownloadBytes(id, index, bytes);
        }
    }

    public void updateChunk(DownloadChunk chunk) {
        if (cache != null) {
            cache.updateChunk(chunk);
        }
    }

    public void syncChunks(int id, List<DownloadChunk> chunks) {
        if (cache != null) {
            cache.syncChunks(id, chunks);
        }
    }

    public void clearAll() {
        if (cache != null) {
            cache.clearAll();
        }
    }

    public void removeInfoChunks(int id) {
        if (cache != null) {
            cache.removeInfoChunks(id);
        }
    }

    public void removeInfo(int id) {
        if (cache != null) {
            cache.removeInfo(id);
        }
    }

    public void removeInfoById(int id) {
        if (cache != null) {
            cache.removeInfoById(id);
        }
    }
}

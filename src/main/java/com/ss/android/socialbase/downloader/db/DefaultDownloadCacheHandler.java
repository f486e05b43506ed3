/*
 * Adds the cache-handler contract to the in-memory DownloadInfoStore, so the download manager can
 * use a store that keeps nothing on disk. Chunk updates find the chunk in the store's list and
 * change it in place. Whole lists go through the store's own save and remove calls. The chunk
 * mutators are synchronized on this object, so two of them never run at the same time.
 */
package com.ss.android.socialbase.downloader.db;

import android.util.SparseArray;

import com.ss.android.socialbase.downloader.downloader.DownloadCacheHandler;
import com.ss.android.socialbase.downloader.impls.DownloadInfoStore;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.List;

/**
 * The cache handler of this process: keeps the downloads it is given in memory, so it has nothing
 * stored to load at start and is ready at once.
 */
public class DefaultDownloadCacheHandler extends DownloadInfoStore implements DownloadCacheHandler {

    /**
     * Volatile so that a thread calling isInitialized sees the write that init made on another
     * thread.
     */
    public volatile boolean initialized;

    @Override
    public void init(SparseArray<DownloadInfo> infoMap, SparseArray<List<DownloadChunk>> chunkMap, InitCallback callback) {
        // Set before the callback runs, so the callback already finds the handler ready; the given
        // maps are left untouched.
        initialized = true;
        if (callback != null) {
            callback.onInitFinished();
        }
    }

    /** Sets the status of chunk {@code index} (or of its sub chunk {@code subIndex}) of download {@code id}. */
    @Override
    public synchronized void updateChunkState(int id, int index, int subIndex, int state) {
        DownloadChunk chunk = findChunk(id, index, subIndex);
        if (chunk != null) {
            chunk.setStatus(state);
        }
    }

    @Override
    public synchronized void updateChunkProgress(int id, int index, int subIndex, long offset) {
        DownloadChunk chunk = findChunk(id, index, subIndex);
        if (chunk != null) {
            chunk.setDownloadedBytes(offset);
        }
    }

    /**
     * Example: chunk 2 has sub chunks 0 and 1. A subIndex of 1 gives sub chunk 1, but a subIndex
     * of 5 gives chunk 2 itself, because an unmatched sub index falls back to the parent chunk.
     */
    private DownloadChunk findChunk(int id, int index, int subIndex) {
        List<DownloadChunk> list = getChunks(id);
        if (list == null) {
            return null;
        }
        for (DownloadChunk chunk : list) {
            if (chunk == null || chunk.getChunkIndex() != index) {
                continue;
            }
            if (chunk.hasSubChunks()) {
                for (DownloadChunk sub : chunk.getSubChunks()) {
                    if (sub != null && sub.getChunkIndex() == subIndex) {
                        return sub;
                    }
                }
            }
            return chunk;
        }
        return null;
    }

    @Override
    public void syncChunks(int id, List<DownloadChunk> chunkList) {
        // A null list removes the download's chunks; any other list, even an empty one, is saved.
        if (chunkList == null) {
            removeInfoChunks(id);
        } else {
            saveChunks(id, chunkList);
        }
    }

    @Override
    public void putDownloadInfo(DownloadInfo info) {
        saveDownloadInfo(info);
    }

    @Override
    public synchronized void updateChunk(DownloadChunk chunk) {
        if (chunk == null) {
            return;
        }
        // An entry with the same chunk index is replaced in place. The chunk is saved through the
        // store only when there is no list or no entry matches.
        List<DownloadChunk> list = getChunks(chunk.getTaskId());
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getChunkIndex() == chunk.getChunkIndex()) {
                    list.set(i, chunk);
                    return;
                }
            }
        }
        saveChunk(chunk);
    }

    @Override
    public boolean isInitialized() {
        return initialized;
    }

    @Override
    public boolean waitForInit() {
        return initialized;
    }
}

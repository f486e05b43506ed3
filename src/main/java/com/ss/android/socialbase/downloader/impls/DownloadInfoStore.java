/*
 * Keeps three maps keyed by download id (infos, chunk lists and segment maps), each read and
 * written under this store's lock. Chunk lists are held as CopyOnWriteArrayList and segment maps
 * as ConcurrentHashMap copies, so a list or map handed out can be iterated while the store changes
 * it. Removing a download clears all three maps for its id, while removeInfoChunks drops only the
 * chunks. Many lookup methods take extra arguments, but all of them find the info by id alone.
 */
package com.ss.android.socialbase.downloader.impls;

import android.text.TextUtils;
import android.util.SparseArray;

import com.ss.android.socialbase.downloader.chunk.Segment;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The downloads of this process in memory: infos, chunks and written segments by download id.
 */
public class DownloadInfoStore {

    public final SparseArray<DownloadInfo> infos = new SparseArray<>();
    public final SparseArray<List<DownloadChunk>> chunks = new SparseArray<>();
    public final SparseArray<Map<Long, Segment>> segments = new SparseArray<>();

    /**
     * Returns the live map, not a copy, and does not take the lock; changes made through it show
     * up in the store.
     */
    public SparseArray<DownloadInfo> getDownloadInfoMap() {
        return infos;
    }

    public SparseArray<List<DownloadChunk>> getChunkListMap() {
        return chunks;
    }

    public synchronized DownloadInfo getDownloadInfoById(int id) {
        return infos.get(id);
    }

    public DownloadInfo getDownloadInfo(int id) {
        return getDownloadInfoById(id);
    }

    /** Sets the status of download {@code id}; returns its info, or null when unknown. */
    public synchronized DownloadInfo findDownloadInfo(int id, int status) {
        // Changes the stored object itself, so every holder of that info sees the new status at
        // once.
        DownloadInfo info = infos.get(id);
        if (info != null) {
            info.setStatus(status);
        }
        return info;
    }

    /**
     * The time argument plays no part; like the methods below, this returns whatever
     * getDownloadInfoById gives for the id.
     */
    public DownloadInfo findDownloadInfoByTime(int id, long time) {
        return getDownloadInfoById(id);
    }

    public DownloadInfo findDownloadInfoByKey(int id, long size, String key, String value) {
        return getDownloadInfoById(id);
    }

    public DownloadInfo deleteDownloadInfo(int id, long value) {
        return getDownloadInfoById(id);
    }

    public DownloadInfo deleteInfoByTime(int id, long time) {
        return getDownloadInfoById(id);
    }

    public DownloadInfo removeInfoByTime(int id, long time) {
        return getDownloadInfoById(id);
    }

    public DownloadInfo getInfoByTaskId(int id) {
        return getDownloadInfoById(id);
    }

    public DownloadInfo getInfoByIdWithCache(int id) {
        return getDownloadInfoById(id);
    }

    public DownloadInfo getInfoByGroup(int id) {
        return getDownloadInfoById(id);
    }

    public synchronized boolean saveDownloadInfo(DownloadInfo info) {
        if (info == null) {
            return false;
        }
        // Keyed by the info's own id, so saving a second info with the same id replaces the first.
        infos.put(info.getId(), info);
        return true;
    }

    public synchronized List<DownloadInfo> getAllDownloadInfos() {
        // A fresh list on each call, so callers may change it; null slots in the map are skipped.
        List<DownloadInfo> list = new ArrayList<>();
        for (int i = 0; i < infos.size(); i++) {
            DownloadInfo info = infos.valueAt(i);
            if (info != null) {
                list.add(info);
            }
        }
        return list;
    }

    public synchronized List<DownloadInfo> findDownloadInfosByUrl(String url) {
        List<DownloadInfo> list = new ArrayList<>();
        // A null or empty query returns an empty list rather than matching downloads that have no
        // url.
        if (TextUtils.isEmpty(url)) {
            return list;
        }
        for (int i = 0; i < infos.size(); i++) {
            DownloadInfo info = infos.valueAt(i);
            if (info != null && url.equals(info.getUrl())) {
                list.add(info);
            }
        }
        return list;
    }

    public synchronized List<DownloadInfo> getDownloadInfosByName(String name) {
        List<DownloadInfo> list = new ArrayList<>();
        if (TextUtils.isEmpty(name)) {
            return list;
        }
        for (int i = 0; i < infos.size(); i++) {
            DownloadInfo info = infos.valueAt(i);
            // An exact, case-sensitive match on the name.
            if (info != null && name.equals(info.getName())) {
                list.add(info);
            }
        }
        return list;
    }

    /** The downloads whose MIME type is {@code key}. */
    public synchronized List<DownloadInfo> getDownloadInfosByKey(String key) {
        List<DownloadInfo> list = new ArrayList<>();
        if (TextUtils.isEmpty(key)) {
            return list;
        }
        for (int i = 0; i < infos.size(); i++) {
            DownloadInfo info = infos.valueAt(i);
            if (info != null && key.equals(info.getMimeType())) {
                list.add(info);
            }
        }
        return list;
    }

    /** The downloads whose URL holds {@code key}. */
    public synchronized List<DownloadInfo> getInfosByUrlKey(String key) {
        List<DownloadInfo> list = new ArrayList<>();
        if (TextUtils.isEmpty(key)) {
            return list;
        }
        for (int i = 0; i < infos.size(); i++) {
            DownloadInfo info = infos.valueAt(i);
            // A substring test: the key "ab" matches a url "xaby". Downloads with no url are
            // skipped.
            if (info != null && info.getUrl() != null && info.getUrl().contains(key)) {
                list.add(info);
            }
        }
        return list;
    }

    public synchronized List<DownloadChunk> getChunks(int id) {
        // Returns the stored list itself, or null when none was saved.
        return chunks.get(id);
    }

    public synchronized void saveChunk(DownloadChunk chunk) {
        if (chunk == null) {
            return;
        }
        int id = chunk.getTaskId();
        List<DownloadChunk> list = chunks.get(id);
        if (list == null) {
            // The list is created on the first chunk of an id, and later chunks are appended
            // without a duplicate check, so saving the same chunk twice lists it twice.
            list = new CopyOnWriteArrayList<>();
            chunks.put(id, list);
        }
        list.add(chunk);
    }

    public synchronized void saveChunks(int id, List<DownloadChunk> chunkList) {
        if (chunkList == null) {
            return;
        }
        // Copies the caller's list, so later changes to it do not reach the store, and replaces
        // any chunks saved before for the id. A null list leaves the saved chunks as they are.
        chunks.put(id, new CopyOnWriteArrayList<>(chunkList));
    }

    /** Sets the written bytes of chunk {@code index} of download {@code id}. */
    public synchronized void updateDownloadBytes(int id, int index, long bytes) {
        List<DownloadChunk> list = chunks.get(id);
        if (list == null) {
            return;
        }
        for (DownloadChunk chunk : list) {
            // Only the first chunk with that index is updated. Example: with chunks indexed 0, 1
            // and 2, index 1 sets the second chunk; an unknown id or index changes nothing.
            if (chunk != null && chunk.getChunkIndex() == index) {
                chunk.setDownloadedBytes(bytes);
                return;
            }
        }
    }

    public synchronized void removeInfoChunks(int id) {
        // Drops the chunks only; the info and the segments stay.
        chunks.remove(id);
    }

    public synchronized void clearChunks(int id) {
        chunks.remove(id);
        segments.remove(id);
    }

    /** Forgets download {@code id} with its chunks and segments. */
    public synchronized boolean removeInfo(int id) {
        infos.remove(id);
        chunks.remove(id);
        segments.remove(id);
        // Always true, whether or not the id was present.
        return true;
    }

    public boolean removeInfoById(int id) {
        return removeInfo(id);
    }

    public synchronized void clearAll() {
        infos.clear();
        chunks.clear();
        segments.clear();
    }

    public synchronized boolean saveSegments(int id, Map<Long, Segment> segmentMap) {
        if (segmentMap == null) {
            return false;
        }
        // Stored as a concurrent copy that replaces any earlier segments for the id; a null map
        // saves nothing and returns false.
        segments.put(id, new ConcurrentHashMap<>(segmentMap));
        return true;
    }

    public synchronized Map<Long, Segment> getSegments(int id) {
        return segments.get(id);
    }

    public synchronized List<Segment> getSegmentList(int id) {
        Map<Long, Segment> segmentMap = segments.get(id);
        // A new list of the values in the map's iteration order; null when the id has no segments.
        return segmentMap == null ? null : new ArrayList<>(segmentMap.values());
    }
}

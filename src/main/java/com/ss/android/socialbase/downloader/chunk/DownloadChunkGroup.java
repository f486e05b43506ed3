/*
 * Tracks the chunk workers that download one URL to one destination, along with a shared byte
 * counter, an attempt counter and an active flag. The chunk list and the attempt state change only
 * through synchronized methods, while downloadedBytes is an AtomicLong that is updated without the
 * lock. Equality and hashing use a lazily built key of url, path and the single-chunk flag, so
 * progress and chunks never affect them.
 */
package com.ss.android.socialbase.downloader.chunk;

import app.widget.core.StringBuilderUtil;
import app.widget.core.StringDecoder;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Groups chunks by URL and file destination.
 */
public class DownloadChunkGroup {
    public final String url;
    public final String path;
    public final String directory;
    public final boolean singleChunk;
    public final List<ChunkWorker> chunks = new ArrayList<>();

    public final AtomicLong downloadedBytes = new AtomicLong(0);
    public int attemptCount = 0;
    public boolean active = false;
    
    // Cached values for equals/hashCode
    public String keyCache;
    public int hashCache;
    
    public DownloadChunkGroup(String url, String path) {
        this.url = url;
        this.singleChunk = false;
        this.path = path;
        this.directory = parentDirectory(path);
    }
    
    public DownloadChunkGroup(String url, boolean singleChunk) {
        this.url = url;
        this.singleChunk = singleChunk;
        this.path = null;
        this.directory = null;
    }
    
    /**
     * Gets the parent directory of the given file path.
     */
    private String parentDirectory(String path) {
        if (!TextUtils.isEmpty(path)) {
            try {
                int sep = path.lastIndexOf(StringDecoder.decode(""));
                // sep > 0 rejects a separator at index 0, so such a path gets no directory. If the
                // last separator is at index 4, the first four characters are returned.
                if (sep > 0 && sep < path.length()) {
                    return path.substring(0, sep);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return null;
    }
    
    /**
     * Builds and caches the group key for equals/hashCode.
     */
    private String buildKey() {
        // The key is built once and then reused; its inputs are final, so it never goes out of
        // date.
        if (keyCache == null) {
            StringBuilder sb = new StringBuilder();
            StringBuilderUtil.appendPair(sb, url, "");
            // A null path contributes the same text as an empty one.
            StringBuilderUtil.appendPair(sb, (path == null ? "" : path), "");
            keyCache = sb.append(singleChunk).toString();
        }
        return keyCache;
    }
    
    public synchronized int getChunkCount() {
        return chunks.size();
    }

    public void addDownloadedBytes(long bytes) {
        downloadedBytes.addAndGet(bytes);
    }
    
    public synchronized void addChunk(ChunkWorker task) {
        chunks.add(task);
    }
    
    public synchronized void beginAttempt() {
        // endAttempt clears only active, so attemptCount keeps the running total of attempts.
        attemptCount++;
        active = true;
    }
    
    public synchronized void removeChunk(ChunkWorker task) {
        try {
            // ArrayList.remove(Object) drops the first element equal to task and leaves the list
            // unchanged when the task is absent.
            chunks.remove(task);
        } catch (Throwable t) {
            // ignore
        }
    }
    
    public synchronized void endAttempt() {
        active = false;
    }
    
    public synchronized boolean isActive() {
        return active;
    }
    
    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof DownloadChunkGroup)) return false;
        
        DownloadChunkGroup that = (DownloadChunkGroup) o;
        return buildKey().equals(that.buildKey());
    }
    
    @Override
    public int hashCode() {
        // Zero also means not computed, so a key whose hash is 0 is rehashed on each call.
        if (hashCache == 0) {
            hashCache = buildKey().hashCode();
        }
        return hashCache;
    }
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        // chunks and downloadedBytes are left out of this dump.
        sb.append(StringDecoder.decode(""));
        StringBuilderUtil.appendQuoted(sb, url, '\'', "");
        StringBuilderUtil.appendQuoted(sb, path, '\'', "");
        StringBuilderUtil.appendQuoted(sb, directory, '\'', "");
        StringBuilderUtil.appendBoolean(sb, singleChunk, "");
        StringBuilderUtil.appendInt(sb, attemptCount, "");
        sb.append(active);
        sb.append('}');

        return sb.toString();
    }
}

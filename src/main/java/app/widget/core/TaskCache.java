/*
 * Keeps download task records and their block lists in two SparseArrays keyed by task id, each
 * guarded by locking on its own array. The two maps are maintained separately. saveTask, remove
 * and clear touch only the records, while updateBlock, updateBlockProgress and evict touch only
 * the block lists. As a result, removing a task's record leaves its blocks in place until evict is
 * called. Snapshots and lifecycle callbacks do nothing.
 */
package app.widget.core;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * In-memory implementation of {@link CacheDao} (no disk persistence).
 * <p>
 * Stores task records ({@link TaskInfo}) keyed by task id and
 * blocks ({@link BlockInfo}) keyed by task id. All data lives in memory
 * and is lost when the process exits.
 * </p>
 * <p>
 * Thread-safe via synchronisation on the backing maps.
 * </p>
 */
public class TaskCache implements CacheDao {

    /**
     * Holds one TaskInfo per task id; every read and write locks on this array.
     */
    public final SparseArray<TaskInfo> infos = new SparseArray<>();
    /**
     * Holds one list per task id, appended in call order; the list objects are changed only while
     * holding the lock on this array.
     */
    public final SparseArray<List<BlockInfo>> blocks = new SparseArray<>();

    @Override
    public void updateBlock(BlockInfo taskRecord) {
        // Appends rather than replaces, so two calls with the same chunkId leave two entries;
        // updateBlockProgress then changes only the first of them.
        final int key = taskRecord.taskId;
        synchronized (blocks) {
            List<BlockInfo> list = blocks.get(key);
            if (list == null) {
                list = new ArrayList<>();
                blocks.put(key, list);
            }
            list.add(taskRecord);
        }
    }

    /**
     * put overwrites any record already stored under the same id.
     */
    public void insertInfo(TaskInfo info) {
        synchronized (infos) {
            infos.put(info.taskId, info);
        }
    }

    @Override
    public void saveTask(TaskInfo info) {
        // A null record is logged and ignored. For an existing id, the getTask check and the
        // replacement take the lock separately, and either branch ends with info stored under its
        // id.
        if (info == null) {
            DownloadLogger.error(this, StringDecoder.decode(""));
            return;
        }
        if (getTask(info.taskId) != null) {
            synchronized (infos) {
                infos.remove(info.taskId);
                infos.put(info.taskId, info);
            }
        } else {
            insertInfo(info);
        }
    }

    @Override
    public void updateBlockProgress(int taskId, int chunkId, long offset) {
        synchronized (blocks) {
            List<BlockInfo> list = blocks.get(taskId);
            if (list == null) return;
            for (BlockInfo record : list) {
                if (record.chunkId == chunkId) {
                    record.endOffset = offset;
                    break;
                }
            }
        }
    }

    @Override
    public Editor createSnapshot() {
        // Each call returns a new snapshot whose edits never reach either map.
        return new EmptySnapshot();
    }

    @Override
    public List<BlockInfo> getBlocks(int taskId) {
        // Never returns null; a task with no blocks gives an empty list, and the caller gets its
        // own list rather than the stored one.
        List<BlockInfo> list = new ArrayList<>();
        List<BlockInfo> raw;
        synchronized (blocks) {
            raw = blocks.get(taskId);
        }
        if (raw != null) {
            list.addAll(raw);
        }
        return list;
    }

    @Override
    public TaskInfo getTask(int taskId) {
        synchronized (infos) {
            return infos.get(taskId);
        }
    }

    @Override
    public boolean remove(int id) {
        boolean success;
        synchronized (infos) {
            infos.remove(id);
            success = true;
        }
        return success;
    }

    @Override
    public void evict(int taskId) {
        // Drops the task's whole block list; its TaskInfo stays.
        synchronized (blocks) {
            blocks.remove(taskId);
        }
    }

    @Override
    public void removeInfo(int taskId, long offset) {
        // The offset is ignored; only the record is removed.
        remove(taskId);
    }

    @Override
    public void clear() {
        // Empties only the records; all block lists remain.
        synchronized (infos) {
            infos.clear();
        }
    }

    /**
     * No-op lifecycle callbacks required by the CacheDao interface.
     */
    @Override public void onStart(int taskId) {}
    @Override public void onBlockStart(int taskId, String url, long startOffset, long endOffset, int chunkId) {}
    @Override public void onProgress(int taskId, int delta) {}
    @Override public void onPause(int taskId) {}
    @Override public void onCancel(int taskId, long offset) {}
    @Override public void onComplete(int taskId, long offset) {}
    @Override public void onFailureAt(int taskId, Throwable error, long offset) {}
    @Override public void onError(int taskId, long offset, String url, String errorMessage) {}
    @Override public void onFailure(int taskId, Throwable error) {}

    /**
     * No-op {@link Editor} snapshot. close/update/add/remove no-ops,
     * iterator returns {@link EmptyIterator}.
     */
    public class EmptySnapshot implements Editor {
        @Override public void close() {}
        @Override public void update(int taskId, TaskInfo info) {}
        @Override public void add(TaskInfo info) {}
        @Override public void remove(TaskInfo info) {}
        @Override public Iterator<TaskInfo> iterator() { return new EmptyIterator(); }
    }

    /** No-op {@link Iterator}; hasNext false, next null, remove no-op. */
    public class EmptyIterator implements Iterator {
        @Override public boolean hasNext() { return false; }
        @Override public Object next() { return null; }
        @Override public void remove() {}
    }
}

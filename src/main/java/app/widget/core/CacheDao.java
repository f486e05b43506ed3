/*
 * Declares how the download engine persists tasks and their per-chunk blocks. Records are read by
 * task id and written one at a time or batched through an Editor. The on* methods are the events
 * the engine reports as a task starts, moves, pauses, is cancelled, completes or fails. Only the
 * method shapes are fixed here; storage belongs to implementations.
 */
package app.widget.core;

import java.util.List;

/**
 * Where the download engine keeps its tasks and their blocks.
 */
public interface CacheDao {
    TaskInfo getTask(int taskId);

    List<BlockInfo> getBlocks(int taskId);

    void saveTask(TaskInfo taskInfo);

    void updateBlock(BlockInfo blockInfo);

    /** Drops the task record. */
    boolean remove(int taskId);

    /** Drops the task's blocks. */
    void evict(int taskId);

    /** Sets how far a block has come. */
    void updateBlockProgress(int taskId, int chunkId, long offset);

    /** A batch of task updates, applied when it is closed. */
    Editor createSnapshot();

    void removeInfo(int taskId, long offset);

    void clear();

    // what the engine tells the store as a task runs
    void onStart(int taskId);

    /**
     * Reports the byte span from startOffset to endOffset that one chunk of url covers, keyed by
     * chunkId within the task.
     */
    void onBlockStart(int taskId, String url, long startOffset, long endOffset, int chunkId);

    void onProgress(int taskId, int delta);

    void onPause(int taskId);

    void onCancel(int taskId, long offset);

    void onComplete(int taskId, long offset);

    void onFailureAt(int taskId, Throwable error, long offset);

    void onError(int taskId, long offset, String url, String errorMessage);

    void onFailure(int taskId, Throwable error);
}

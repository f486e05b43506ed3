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
}

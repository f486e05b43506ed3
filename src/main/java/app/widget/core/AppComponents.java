package app.widget.core;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * The parts the download engine shares: its task store (kept in memory) and its options.
 */
public final class AppComponents {
    private final MemoryDao cacheDao = new MemoryDao();
    private final ViewOptions viewOptions = new ViewOptions();

    public static final class Holder {
        public static final AppComponents instance = new AppComponents();
    }

    public CacheDao getCacheDao() {
        return cacheDao;
    }

    public ViewOptions getViewOptions() {
        return viewOptions;
    }

    static final class MemoryDao implements CacheDao {
        private final SparseArray<TaskInfo> tasks = new SparseArray<>();
        private final SparseArray<List<BlockInfo>> blocks = new SparseArray<>();

        @Override
        public synchronized TaskInfo getTask(int taskId) {
            return tasks.get(taskId);
        }

        @Override
        public synchronized List<BlockInfo> getBlocks(int taskId) {
            List<BlockInfo> list = blocks.get(taskId);
            return list == null ? new ArrayList<>() : new ArrayList<>(list);
        }

        @Override
        public synchronized void saveTask(TaskInfo taskInfo) {
            tasks.put(taskInfo.taskId, taskInfo);
        }

        @Override
        public synchronized void updateBlock(BlockInfo blockInfo) {
            List<BlockInfo> list = blocks.get(blockInfo.taskId);
            if (list == null) {
                list = new ArrayList<>();
                blocks.put(blockInfo.taskId, list);
            }
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).chunkId == blockInfo.chunkId) {
                    list.set(i, blockInfo);
                    return;
                }
            }
            list.add(blockInfo);
        }

        @Override
        public synchronized boolean remove(int taskId) {
            boolean had = tasks.get(taskId) != null;
            tasks.remove(taskId);
            return had;
        }

        @Override
        public synchronized void evict(int taskId) {
            blocks.remove(taskId);
        }
    }
}

/*
 * Registers download tasks. addRequest derives a task ID from URL, path and force flag, and looks
 * up the TaskInfo in the cache DAO. Three CommonUtils checks can stop the request; otherwise the
 * record is kept, migrated or reset, saved when changed, and wrapped in a PendingCallback on the
 * RequestQueue. cancelTask marks a stored task -2 and cancels it in the queue, and removeTask
 * deletes a record only when checkTask does not report it as queued. Queue capacity comes from
 * ViewOptions settings or the AppConfig default. Only addRequest and hasEntry are synchronized.
 */
package app.widget.core;

import android.text.TextUtils;

import java.util.List;

public class DownloadManager implements MarkerInterface5 {
    /**
     * Source of task and block records, fetched once from AppComponents when the manager is built.
     */
    public final CacheDao cacheStore = AppComponents.Holder.instance.getCacheDao();
    /**
     * RequestQueue that receives PendingCallbacks; its capacity is fixed in the constructor.
     */
    public final RequestQueue lruCache;

    public DownloadManager() {
        // 优先使用配置中的数量，缺失时回退到默认值
        ViewOptions options = AppComponents.Holder.instance.getViewOptions();
        ViewOptions.Settings2 s = options.settings;
        int size;
        // A configured iconRes wins and is passed through AppConfig.resolveSize. Null settings or
        // a null iconRes both fall back to AppConfig.getDefault().defaultSize.
        if (s != null && s.iconRes != null) {
            Integer legacy = s.iconRes;
            if (DownloadLogger.enabled) DownloadLogger.logDebug(options, StringDecoder.decode(""), legacy);
            size = AppConfig.resolveSize(legacy);
        } else {
            size = AppConfig.getDefault().defaultSize;
        }
        lruCache = new RequestQueue(size);
    }

    public synchronized void addRequest(String url, String path, boolean forceDownload, int priority, int extraInt,
                                        int extraInt2, boolean allowResume, DownloadListener listener, boolean extraBool) {
        if (DownloadLogger.enabled) DownloadLogger.logDebug(this, StringDecoder.decode(""), url, path, forceDownload);

        // 确保已初始化
        InitGuard.ensureInit();

        // The ID depends on url, path and forceDownload together, so the same URL with another
        // path or flag is a separate task.
        int taskId = Formatter2.buildTaskId(url, path, forceDownload);
        TaskInfo taskInfo = cacheStore.getTask(taskId);
        List<BlockInfo> oldTasks = null;

        // 非强制模式且未找到任务时，用规范化路径生成的旧 ID 查找任务
        if (!forceDownload && taskInfo == null) {
            // The legacy ID uses the normalized path with force set to true. Its blocks are kept
            // for migration only when the stored target path equals the requested path exactly. If
            // the paths differ, taskInfo still holds the found record but oldTasks stays null.
            int oldId = Formatter2.buildTaskId(url, Formatter2.normalizePath(path), true);
            taskInfo = cacheStore.getTask(oldId);
            if (taskInfo != null && path.equals(taskInfo.getTargetPath())) {
                if (DownloadLogger.enabled) DownloadLogger.logDebug(this, StringDecoder.decode(""), taskId, oldId);
                oldTasks = cacheStore.getBlocks(oldId);
            }
        }

        // Each dispatch check returns true to stop the request. The first two stops save and
        // enqueue nothing; the third also deletes the stored record.
        boolean stop = CommonUtils.dispatchChunkEvent(taskId, taskInfo, this, true);

        if (stop) {
            if (DownloadLogger.enabled) DownloadLogger.logDebug(this, StringDecoder.decode(""), taskId);
            return;
        }

        // An existing record keeps its stored target path; otherwise a name is built from the
        // requested path and force flag.
        String newPath = taskInfo != null ? taskInfo.getTargetPath() : Formatter2.buildName(path, forceDownload, null);

        boolean flag = CommonUtils.dispatchFileSizeEvent(taskId, newPath, allowResume, true);
        if (flag){
            if (DownloadLogger.enabled) DownloadLogger.logDebug(this, StringDecoder.decode(""), taskId);
            return;
        }

        // 检查未通过时删除已有的任务记录
        boolean fileE = CommonUtils.dispatchFileEvent(taskId,
                taskInfo != null ? taskInfo.getLength() : 0,
                taskInfo != null ? taskInfo.getDerivedPath() : Formatter2.format(StringDecoder.decode(""), newPath),
                newPath,this);
        // Only the record under taskId is removed and evicted, not one stored under a legacy ID.
        if (fileE) {
            if(DownloadLogger.enabled)DownloadLogger.logDebug(this, StringDecoder.decode(""), taskId, newPath);
            if (taskInfo != null) {
                cacheStore.remove(taskId);
                cacheStore.evict(taskId);
            }
            return;
        }
        // 构造或更新任务信息
        boolean doUpdate = false;
        // Statuses -2, -1, 1, 6 and 2 keep the existing record, possibly re-keyed or given a new
        // URL. Any other status, or no record at all, resets it to status 1 with zero progress,
        // zero length and one block.
        if (taskInfo != null && (taskInfo.getStatus() == -2 || taskInfo.getStatus() == -1 || taskInfo.getStatus() == 1
                || taskInfo.getStatus() == 6 || taskInfo.getStatus() == 2)) {
            // The IDs differ, as when the record came from the legacy lookup. The old row is
            // deleted, the record is re-keyed to taskId, and any kept blocks are moved to the new
            // ID.
            if (taskInfo.taskId != taskId) {
                int oldTask = taskInfo.taskId;
                // 删除旧 ID 的记录
                cacheStore.remove(oldTask);
                cacheStore.evict(oldTask);
                // 将任务映射到新的 taskId
                taskInfo.taskId = taskId;
                taskInfo.fileName = path;
                taskInfo.force = forceDownload;
                doUpdate = true; // 保存新任务信息

                // 将旧块记录迁移到新的 taskId
                if (oldTasks != null) {
                    for (BlockInfo b : oldTasks) {
                        // copy is the same BlockInfo object, not a clone, so the entries of
                        // oldTasks are changed in place.
                        BlockInfo copy = b;
                        copy.taskId = taskId;
                        cacheStore.updateBlock(copy);
                    }
                }
            } else if (!TextUtils.equals(url, taskInfo.url)) {
                taskInfo.url = url;
                doUpdate = true;
            }
        } else {
            if (taskInfo == null) {
                taskInfo = new TaskInfo();
            }

            //重置TaskInfo
            taskInfo.url = url;
            taskInfo.fileName = path;
            taskInfo.force = forceDownload;
            taskInfo.taskId = taskId;
            taskInfo.progress.set(0);
            taskInfo.setLength(0);
            taskInfo.status.set(1);
            taskInfo.blockCount = 1;
            doUpdate = true;
        }

        if (doUpdate) {
            // 仅更新任务信息
            cacheStore.saveTask(taskInfo);
        }
        Integer boxedExtraInt = extraInt;
        Integer boxedPriority = priority;
        Boolean boxedAllowResume = allowResume;
        Boolean boxedExtraBool = extraBool;
        Integer boxedExtraInt2 = extraInt2;
        if (boxedExtraInt == null || boxedPriority == null || boxedAllowResume == null || boxedExtraBool == null
                || boxedExtraInt2 == null) {
            throw new IllegalArgumentException();
        }
        PendingCallback r = new PendingCallback(taskInfo, listener, this, boxedExtraInt, boxedPriority,
                boxedAllowResume, boxedExtraBool, boxedExtraInt2);
        // A PendingCallback is enqueued even when the record was unchanged, so repeat calls for a
        // kept task enqueue again.
        lruCache.enqueue(r);
    }


    /**
     * Iterates the IDs from getActiveIds. An ID with no stored record is skipped inside
     * cancelTask.
     */
    public void cancelAll() {
        // 逐个取消活动中的任务
        List<Integer> ids = lruCache.getActiveIds();
        if (DownloadLogger.enabled)DownloadLogger.logDebug(this,StringDecoder.decode(""), ids.size());
        for (Integer id : ids) {
            cancelTask(id);
        }
    }

    /**
     * Status is set to -2 before the queue cancel, and only for IDs with a stored record.
     * Otherwise it returns false without touching the queue.
     */
    public boolean cancelTask(int taskId) {
        if(DownloadLogger.enabled)DownloadLogger.logDebug(this,StringDecoder.decode(""), taskId);
        TaskInfo info = cacheStore.getTask(taskId);
        if (info == null) return false; // 不存在的任务，忽略
        info.status.set(-2);
        lruCache.cancel(taskId);
        return true;
    }

    /**
     * ID 0 is refused, and so is any task that checkTask reports as queued. A missing record still
     * goes on to remove and evict.
     */
    public boolean removeTask(int taskId){
        if(taskId == 0){
            DownloadLogger.logError(this,StringDecoder.decode(""),taskId);
            return false;
        }
        boolean checkTask = checkTask(cacheStore.getTask(taskId));
        if(checkTask){
            DownloadLogger.logError(this,StringDecoder.decode(""),taskId);
            return false;
        }
        cacheStore.remove(taskId);
        cacheStore.evict(taskId);
        return true;
    }

    /**
     * A single-block task reports the stored length. A multi-block task sums block lengths only
     * when the saved block count matches; for example, blockCount 3 with 2 saved blocks returns 0.
     * A missing record also returns 0.
     */
    public long getTotalSize(int taskId){
        TaskInfo taskInfo = cacheStore.getTask(taskId);
        if (taskInfo == null) return 0;
        int blockCount = taskInfo.blockCount;
        if (blockCount <= 1){
            //如果是单块直接返回总大小
            return taskInfo.getLength();
        }else {
            //如果是多块，块记录齐全时累加各块大小
            List<BlockInfo> blocks = cacheStore.getBlocks(taskId);
            if (blocks == null || blocks.size() != blockCount) return 0;
            return BlockInfo.totalLength(blocks);
        }
    }

    /**
     * Asks the queue's active set, while checkTask asks isQueued.
     */
    public synchronized boolean hasEntry(int taskId){
       return lruCache.isActive(taskId);
    }

    /**
     * For a non-null record the result equals whether it is queued, whatever its status. For
     * example, a queued task with status -2 returns true, so removeTask refuses it. A non-negative
     * status that is not queued logs a warning and returns false.
     */
    public boolean checkTask(TaskInfo taskInfo){

        if (taskInfo == null) return false;

        boolean queued = lruCache.isQueued(taskInfo.taskId);
        boolean negativeStatus = CommonUtils.isNegative(taskInfo.getStatus());

        //没在队列中且状态为负数
        if (!queued && negativeStatus){
            return false;
        }

        //状态为负数但是在队列中，
        if (negativeStatus && queued){
            return true;
        }
        //能走到这说明状态正常，但是没在队列中，报错
        if (!queued){
           DownloadLogger.logWarn(this,StringDecoder.decode(""), taskInfo.taskId, taskInfo.getStatus());
           return false;
        }
        return true;
    }
}

/*
 * Tracks download tasks by id from the moment they are queued until their run ends or they are
 * cancelled, and runs them on a fixed-size pool. Every method locks on the queue, and so does the
 * cleanup the worker runs after each task.
 */
package app.widget.core;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The download engine's pool: runs at most {@code size} downloads at once and knows which task ids
 * are queued or running.
 */
public final class RequestQueue {
    private final SparseArray<PendingCallback> running = new SparseArray<>();
    private final ExecutorService executor;

    public RequestQueue(int size) {
        // Core and maximum size are equal and the queue is unbounded, so at most size tasks run
        // while the rest wait. Because core threads may time out, idle threads end after 15
        // seconds.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(size, size, 15L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        pool.allowCoreThreadTimeOut(true);
        executor = pool;
    }

    public synchronized void enqueue(PendingCallback callback) {
        final int taskId = callback.taskInfo.taskId;
        // The entry is added before the task is handed to the pool, so isActive and lookup already
        // see a task that is still waiting for a thread.
        running.put(taskId, callback);
        executor.execute(() -> {
            try {
                callback.run();
            } finally {
                synchronized (RequestQueue.this) {
                    // Removes only its own entry. If the id was cancelled and enqueued again, the
                    // newer callback stays.
                    if (running.get(taskId) == callback) {
                        running.remove(taskId);
                    }
                }
            }
        });
    }

    public synchronized List<Integer> getActiveIds() {
        List<Integer> ids = new ArrayList<>(running.size());
        for (int i = 0; i < running.size(); i++) {
            ids.add(running.keyAt(i));
        }
        return ids;
    }

    public synchronized void cancel(int taskId) {
        PendingCallback callback = running.get(taskId);
        if (callback != null) {
            // The entry is dropped at once. The worker's later cleanup then finds another entry or
            // none, and leaves it alone.
            callback.cancel();
            running.remove(taskId);
        }
    }

    public synchronized boolean isActive(int taskId) {
        return running.get(taskId) != null;
    }

    public synchronized boolean isQueued(int taskId) {
        return running.get(taskId) != null;
    }

    /** The id of another task writing the same temporary file, or 0 when there is none. */
    public synchronized int lookup(String tempPath, int excludeId) {
        if (tempPath == null) {
            return 0;
        }
        for (int i = 0; i < running.size(); i++) {
            int id = running.keyAt(i);
            // Example: tasks 3 and 7 share a derived path. lookup(path, 3) returns 7, and
            // lookup(path, 7) returns 3.
            if (id != excludeId && tempPath.equals(running.valueAt(i).taskInfo.getDerivedPath())) {
                return id;
            }
        }
        return 0;
    }
}

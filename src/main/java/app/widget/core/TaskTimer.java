/*
 * Keeps at most one live task per id on a single daemon timer thread. Both methods are
 * synchronized, so the map and the timer never disagree.
 */
package app.widget.core;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

/**
 * One timer for repeating tasks kept by id: scheduling an id again replaces its task, cancel(id) stops it.
 */
public class TaskTimer {

    /**
     * The shared instance is created the first time Holder is touched.
     */
    public static class Holder {
        public static final TaskTimer INSTANCE = new TaskTimer();
    }

    public final Timer timer = new Timer(true);
    public final Map<Integer, BackgroundTask> tasks = new HashMap<>();

    public synchronized void schedule(BackgroundTask task) {
        cancel(task.id);
        tasks.put(task.id, task);
        // A Timer rejects a task that was already scheduled or cancelled, so rescheduling an id
        // needs a new BackgroundTask instance.
        timer.scheduleAtFixedRate(task, task.delay, task.period);
    }

    public synchronized void cancel(int id) {
        BackgroundTask task = tasks.remove(id);
        if (task != null) {
            task.cancel();
        }
    }
}

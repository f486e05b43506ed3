/*
 * In-process bus that delivers a posted key and data to two kinds of registered task: a ParamTask
 * whose name matches gets the data, and a NamedTask whose name matches runs only when its value
 * equals the data. The registration lists are guarded by the instance lock, and one shared
 * instance lives in Holder.
 */
package app.widget.core;

import java.util.ArrayList;
import java.util.List;

/**
 * In-process bus: a ParamTask runs with the data posted under its name; a NamedTask runs when
 * its value is posted under its name.
 */
public class EventBus2 {

    public static class Holder {
        public static final EventBus2 INSTANCE = new EventBus2();
    }

    public final List<ParamTask> paramTasks = new ArrayList<>();
    public final List<NamedTask> namedTasks = new ArrayList<>();

    public synchronized void register(ParamTask task) {
        paramTasks.add(task);
    }

    public synchronized void subscribe(NamedTask task) {
        namedTasks.add(task);
    }

    public synchronized void unsubscribe(String name, String value) {
        // Walks backwards so that removing an entry does not shift the indexes still to be
        // visited; every matching pair is removed, duplicates included.
        for (int i = namedTasks.size() - 1; i >= 0; i--) {
            NamedTask task = namedTasks.get(i);
            if (name.equals(task.name) && value.equals(task.value)) {
                namedTasks.remove(i);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public void post(String key, Object data) {
        List<ParamTask> params;
        List<NamedTask> named;
        // Copies both lists under the lock and runs the tasks outside it, so a task may register
        // or unsubscribe during a post without a ConcurrentModificationException; tasks added
        // during a post first run on the next one.
        synchronized (this) {
            params = new ArrayList<>(paramTasks);
            named = new ArrayList<>(namedTasks);
        }
        for (ParamTask task : params) {
            if (key.equals(task.name)) {
                task.execute(data);
            }
        }
        for (NamedTask task : named) {
            if (key.equals(task.name) && task.value != null && task.value.equals(data)) {
                task.execute();
            }
        }
    }
}

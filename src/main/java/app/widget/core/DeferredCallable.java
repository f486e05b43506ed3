/*
 * Wraps a TaskRunner job as a raw Callable so it can be submitted where a Callable is expected.
 */
package app.widget.core;

import java.util.concurrent.Callable;

public class DeferredCallable implements Callable {

    public final TaskRunner.Job task;

    @Override
    public Object call() {
        return task.execute();
    }

    public DeferredCallable(TaskRunner.Job task) {
        this.task = task;
    }
}

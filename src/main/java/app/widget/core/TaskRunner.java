package app.widget.core;

public class TaskRunner implements Runnable {

    public final Job callback;

    public TaskRunner(Job callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.execute();
    }

    /**
     * A piece of work run by a {@link TaskRunner} or a {@link DeferredCallable}.
     */
    public interface Job {
        Object execute();
    }
}

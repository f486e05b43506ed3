package app.widget.core;

public class TaskRunner implements Runnable {

    public final TaskScheduler.TaskCallback callback;

    public TaskRunner(TaskScheduler.TaskCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.execute();
    }
}

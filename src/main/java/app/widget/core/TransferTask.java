/*
 * Links a transfer to its listener; Callback only holds a reference back to the TransferTask it
 * belongs to.
 */
package app.widget.core;

/**
 * A transfer as the task callbacks hold it; its {@link #listener} hears how the transfer goes.
 */
public class TransferTask {
    public Listener listener;

    public interface Listener {
    }

    /**
     * The {@link AbstractTask.TaskCallback} of a task that runs a {@link TransferTask}.
     */
    public static class Callback implements AbstractTask.TaskCallback {
        public TransferTask task;
    }
}

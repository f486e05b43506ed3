/*
 * Adds a start method to Callbacks.Listener so that a queued listener can also be run.
 */
package app.widget.core;

/**
 * A queued task as {@link TaskExecutor} runs it: started on the executor's pool.
 */
public interface ListenerTask extends Callbacks.Listener {
    void start();
}

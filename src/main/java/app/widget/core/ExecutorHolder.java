/*
 * Lazily creates one process-wide single-thread executor with double-checked locking, so every
 * task passed to execute runs one at a time in submission order.
 */
package app.widget.core;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ExecutorHolder {

    public static volatile Executor executor;

    public static void execute(Runnable task) {
        if (executor == null) {
            synchronized (ExecutorHolder.class) {
                if (executor == null) {
                    executor = Executors.newSingleThreadExecutor();
                }
            }
        }
        executor.execute(task);
    }

}

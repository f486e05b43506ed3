/*
 * Callable that flushes the guard's logger; any exception from the flush is rethrown wrapped in an
 * Error, so a caller waiting on the task sees the failure.
 */
package app.widget.core;

import java.util.concurrent.Callable;

public class FlushTask implements Callable<Object> {
    public final AdSessionGuard guard;

    public FlushTask(AdSessionGuard adSessionGuard) {
        this.guard = adSessionGuard;
    }

    @Override // java.util.concurrent.Callable
    public Object call() {
        try {
            this.guard.logger.flush();
            return null;
        } catch (Exception e) {
            throw new Error(e);
        }
    }
}

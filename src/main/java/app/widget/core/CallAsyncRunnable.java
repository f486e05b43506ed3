package app.widget.core;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;

/**
 * Runs a Callable and passes its outcome to a TaskCompletionSource: an enabled token ends the task
 * through ensureCompleted before anything runs, a CancellationException does the same, a value
 * becomes the result and any other exception the failure.
 */
public final class CallAsyncRunnable implements Runnable {

    public final DelegateWrapper token;
    public final TaskCompletionSource callback;
    public final Callable callable;

    public CallAsyncRunnable(DelegateWrapper token, TaskCompletionSource callback, Callable callable) {
        this.token = token;
        this.callback = callback;
        this.callable = callable;
    }

    @Override
    public void run() {
        // Checked before the call, so an already enabled token skips the callable entirely.
        if (token != null && token.isEnabled()) {
            callback.ensureCompleted();
            return;
        }
        try {
            callback.setResult(callable.call());
        } catch (CancellationException ce) {
            callback.ensureCompleted();
        } catch (Exception e) {
            callback.setException(e);
        }

    }
}

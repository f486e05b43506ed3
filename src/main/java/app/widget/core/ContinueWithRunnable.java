/*
 * Runs one continuation step: unless the cancel token is enabled, it passes the input task to the
 * continuation and completes the source with the result, as cancelled, or with the thrown
 * exception.
 */
package app.widget.core;


import java.util.concurrent.CancellationException;

public final class ContinueWithRunnable implements Runnable {
    public final DelegateWrapper cancelToken;
    public final TaskCompletionSource callback;
    public final Continuation worker;
    public final Task input;

    @Override
    public void run() {
        Object result;
        DelegateWrapper token = this.cancelToken;
        // Checked before the worker runs, so a cancelled step never calls it; a null token means
        // no cancellation.
        if (token != null && token.isEnabled()) {
            this.callback.ensureCompleted();
            return;
        }
        try {
            result = this.worker.continueWith(this.input);
            this.callback.setResult(result);
        } catch (CancellationException e) {
            this.callback.ensureCompleted();
        } catch (Exception e) {
            // Other exceptions are stored in the source rather than thrown from run.
            this.callback.setException(e);
        }
    }

    public ContinueWithRunnable(DelegateWrapper cancelToken, TaskCompletionSource callback, Continuation worker, Task input) {
        this.cancelToken = cancelToken;
        this.callback = callback;
        this.worker = worker;
        this.input = input;
    }
}

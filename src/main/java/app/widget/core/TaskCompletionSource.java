/*
 * Completes its Task once, from the side that produces the outcome. Each setter tries to set one
 * outcome on the task and throws IllegalStateException when the task is already complete.
 */
package app.widget.core;

public class TaskCompletionSource<TResult> {
    public final Task<TResult> task = new Task<>();

    public void setResult(TResult tResult) {
        if (!this.task.trySetResult(tResult)) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
    }

    public void setException(Exception exception) {
        if (!this.task.trySetError(exception)) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
    }

    public void ensureCompleted() {
        // Completes the task as cancelled, with neither a result nor an error.
        if (!this.task.trySetCancelled()) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
    }
}

/*
 * A callback that runs on a finished Task and maps it to a result of another type.
 */
package app.widget.core;

public interface Continuation<TTaskResult, TContinuationResult> {
    TContinuationResult continueWith(Task<TTaskResult> task);
}

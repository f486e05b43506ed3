/*
 * Callback for a task's outcome: either a result, or the two error kinds.
 */
package app.widget.core;

public interface TaskResultListener<T> {
    void onSuccess(T result);

    void onFailure(ResourceException serviceException,
                   RemoteServiceException serviceError);
}

package app.widget.core;

public interface ResponseCallback3<T> {
    void onSuccess(T result);

    void onFailure(ResourceException serviceException,
                   RemoteServiceException serviceError);
}

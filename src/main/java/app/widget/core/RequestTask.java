package app.widget.core;

/**
 * A task that runs one HTTP request; {@link #response} holds what the request answered,
 * handed to the result listeners on success.
 */
public abstract class RequestTask<T> extends AbstractTask<T> {
    public T response;

    public RequestTask(String tag, Object key) {
        super(tag, key);
    }
}

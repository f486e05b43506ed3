/*
 * Carries one HTTP request to its client. compute runs the request, keeps the whole result in
 * responseCache and its content in response, and returns that content.
 */
package app.widget.core;

/**
 * A task that runs one HTTP request; {@link #response} holds what the request answered,
 * handed to the result listeners on success.
 */
public class RequestTask<T> extends AbstractTask<T> {
    public T response;
    public RequestWrapper<T> request;
    public RequestExecutor converter;
    public HttpResult<T> responseCache;
    public CredentialProvider credentials;
    public AbstractBase client;

    public RequestTask(String tag, Object key) {
        super(tag, key);
    }

    public RequestTask(RequestWrapper<T> request, CredentialProvider credentials, AbstractBase client) {
        // The request's tag serves as both the task's tag and its key; String.valueOf turns a null
        // tag into the text "null".
        super(String.valueOf(request.tag), request.tag);
        this.request = request;
        this.credentials = credentials;
        this.client = client;
    }

    // runs the request on the client's OkHttp client; registered under its tag while it runs, so the
    // client's interceptors can find it from the request's tag
    @Override
    public T compute() {
        scheduler.entries.put(tag, this);
        // The client must be an HttpClientConfig. Its OkHttp client backs a new executor on every
        // call.
        converter = new RequestExecutor(((HttpClientConfig) client).client);
        converter.tag = tag;
        responseCache = converter.execute(request);
        response = responseCache.content;
        return response;
    }
}

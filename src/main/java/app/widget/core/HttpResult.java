/*
 * Pairs a response with its converted content; both are stored as given.
 */
package app.widget.core;

/**
 * What a request ended with: the answer and the value its converter made of it.
 */
public final class HttpResult<T> {
    public final HttpResponse<T> response;
    public final T content;

    public HttpResult(HttpResponse<T> response, T content) {
        this.response = response;
        this.content = content;
    }
}

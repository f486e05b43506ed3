/*
 * Generic single-method contract; each implementation fixes T for its own request.
 */
package app.widget.core;

/**
 * Turns an answer into the value of type T a request asks for.
 */
public interface ResponseConverter<T> {
    T parseResponse(HttpResponse response);
}

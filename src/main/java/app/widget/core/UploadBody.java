/*
 * build must run before the body is sent; addTag receives the request provider.
 */
package app.widget.core;

/**
 * A request body that is put together just before it is sent ({@link #build()}) and is told
 * when its request has ended.
 */
public interface UploadBody {
    void build();

    <T> void addTag(RequestProvider<T> provider);
}

package app.widget.core;

/**
 * What a request answered, handed to an {@link UploadBody} when its request has ended.
 */
public interface RequestProvider<T> {
}

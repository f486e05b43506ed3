/*
 * Response holding the local path that a fetched file was saved to.
 */
package app.widget.core;

/**
 * A fetched file: where it was saved.
 */
public class FileResult extends Response2 {
    public final String path;

    public FileResult(String path) {
        this.path = path;
    }
}

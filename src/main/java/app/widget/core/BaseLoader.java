package app.widget.core;

import java.io.File;

/**
 * The storage client's loaders: {@link #cacheDir} is where a streamed body is kept while it is sent.
 */
public class BaseLoader {
    public static File cacheDir;
}

/*
 * Callable that prepares the video source and returns what prepare produces.
 */
package app.widget.core;

import java.util.concurrent.Callable;

public class SourceCallable implements Callable {
    public final VideoSource source;

    public SourceCallable(VideoSource source) {
        this.source = source;
    }

    @Override
    public Object call() {
        return this.source.prepare();
    }
}

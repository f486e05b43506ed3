/*
 * Callable that waits until call runs to read the media extra from a KsFeedNativeAd, returning it
 * as a plain Object.
 */
package app.widget.core;

import java.util.concurrent.Callable;

public class ResultCallable implements Callable<Object> {
    public final KsFeedNativeAd source;

    @Override
    public Object call() {
        return this.source.getMediaExtra();
    }

    public ResultCallable(KsFeedNativeAd source) {
        this.source = source;
    }
}

/*
 * Callable that returns the source ad's feed view, built on whichever thread runs call().
 */
package app.widget.core;

import java.util.concurrent.Callable;

public class ValueTask implements Callable {

    public final KsFeedNativeAd source;

    public ValueTask(KsFeedNativeAd source) {
        this.source = source;
    }

    @Override
    public Object call() {
        return this.source.getFeedView();
    }
}

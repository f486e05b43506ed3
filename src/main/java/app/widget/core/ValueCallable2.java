/*
 * Callable that defers to the feed ad item's load() and returns whatever it yields, so the load
 * can run on an executor.
 */
package app.widget.core;

import java.util.concurrent.Callable;

public class ValueCallable2 implements Callable {
    public final AdLoadHelper.FeedAdItem owner;

    @Override
    public Object call() {
        return this.owner.load();
    }

    public ValueCallable2(AdLoadHelper.FeedAdItem feedAdItem) {
        this.owner = feedAdItem;
    }
}

package app.widget.core;

import java.util.concurrent.Callable;

public class ValueTask implements Callable {

    public final FeedAdSource source;

    public ValueTask(FeedAdSource source) {
        this.source = source;
    }

    @Override
    public Object call() {
        return this.source.getFeedView();
    }
}

/*
 * Callable adapter whose call() returns the stored ActionHandler's execute() result on every
 * invocation.
 */
package app.widget.core;

import java.util.concurrent.Callable;

public class ValueCallable implements Callable {

    public final ActionHandler source;

    @Override
    public Object call() {
        return source.execute();
    }

    public ValueCallable(ActionHandler source) {
        this.source = source;
    }
}

/*
 * Lets the adapter's extra info be fetched as a Callable, for example on another executor, by
 * delegating call to readExtraInfo.
 */
package app.widget.core;

import java.util.concurrent.Callable;

public class ResultCallable3 implements Callable {
    public final GmBridgeAdapter source;

    public ResultCallable3(GmBridgeAdapter source) {
        this.source = source;
    }

    @Override
    public Object call() {
        return source.readExtraInfo();
    }
}

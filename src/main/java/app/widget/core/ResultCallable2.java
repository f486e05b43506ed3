/*
 * Callable that asks its ResultProvider for a result each time call runs and returns it untyped.
 */
package app.widget.core;

import java.util.concurrent.Callable;

public class ResultCallable2 implements Callable {
    public final ResultProvider source;

    public ResultCallable2(ResultProvider source){this.source = source;}

    @Override
    public Object call() {
        return source.getResult();
    }
}

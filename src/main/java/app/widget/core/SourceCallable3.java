/*
 * Callable that runs compute on an AdTracking.AdItem only when call is invoked, returning its
 * result as an Object.
 */
package app.widget.core;

import java.util.concurrent.Callable;

public class SourceCallable3 implements Callable<Object> {
    public final AdTracking.AdItem source;

    @Override
    public Object call() {
        return this.source.compute();
    }

    public SourceCallable3(AdTracking.AdItem source) {
        this.source = source;
    }
}

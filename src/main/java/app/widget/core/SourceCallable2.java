/*
 * Wraps an ad result source as a Callable; each call runs the source's load again and returns its
 * result.
 */
package app.widget.core;

import java.util.concurrent.Callable;

public class SourceCallable2 implements Callable
{
    public final AdSourceLoader.AdResultSource source;
    
    public SourceCallable2(final AdSourceLoader.AdResultSource source) {
        this.source = source;
    }
    
    @Override
    public Object call() {
        return this.source.load();
    }
}

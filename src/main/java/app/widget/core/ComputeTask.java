/*
 * Wraps a source so its compute result can be returned from a Callable, for example on an
 * executor.
 */
package app.widget.core;

import java.util.concurrent.Callable;

public class ComputeTask implements Callable {
    public final ComputeSource source;

    public ComputeTask(ComputeSource computeSource) {
        this.source = computeSource;
    }

    @Override // java.util.concurrent.Callable
    public Object call() {
        return this.source.compute();
    }
}

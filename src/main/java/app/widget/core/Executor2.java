/*
 * Wraps a java.util.concurrent.Executor so that it can be passed around as its own type.
 */
package app.widget.core;

import java.util.concurrent.Executor;

/**
 * One of the executors a {@link ResourceJob} runs its decode job on.
 */
public class Executor2 {
    public final Executor executor;

    public Executor2(Executor executor) {
        this.executor = executor;
    }
}

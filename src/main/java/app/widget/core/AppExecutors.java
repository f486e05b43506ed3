/*
 * Singleton holding three executors: a background pool from AsyncExecutors, a single-thread
 * scheduler, and a DepthExecutor. DepthExecutor runs a command inline on the caller's thread and
 * counts nesting per thread. Once the nesting passes MAX_DEPTH it hands the command to the
 * background pool instead.
 */
package app.widget.core;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The executors tasks run on: a background pool, a scheduler, and one that runs a task at once
 * on the calling thread unless calls nest too deep.
 */
public final class AppExecutors {
    public static final AppExecutors INSTANCE = new AppExecutors();

    public final ExecutorService cachedExecutor = AsyncExecutors.newBackgroundExecutor();
    public final ScheduledExecutorService scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
    public final Executor depthExecutor = new DepthExecutor();

    public static final class DepthExecutor implements Executor {
        public static final int MAX_DEPTH = 15;
        public final ThreadLocal<Integer> depth = new ThreadLocal<>();

        @Override
        public void execute(Runnable command) {
            Integer current = depth.get();
            // Depth is counted per thread. The first call on a thread sees null and becomes 1, a
            // command that calls execute again nests to 2, and the sixteenth nested call goes to
            // the pool.
            int next = (current == null ? 0 : current) + 1;
            depth.set(next);
            try {
                if (next <= MAX_DEPTH) {
                    command.run();
                } else {
                    INSTANCE.cachedExecutor.execute(command);
                }
            } finally {
                // Restoring the count in finally keeps it right even when the command throws.
                depth.set(next - 1);
            }
        }
    }
}

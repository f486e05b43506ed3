/*
 * Holds one shared ThreadPoolExecutor whose size is derived from the processor count. The instance
 * is created once through InstanceHolder.
 */
package app.widget.core;

import android.annotation.SuppressLint;

import java.util.concurrent.BlockingDeque;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager {
    public ThreadPoolExecutor executor;

    public ThreadPoolManager(ThreadPoolConfig threadConfig) {
        if (executor == null) {
            // The core size is processors minus one, clamped to the range 2 to 4. For example, 8
            // processors give min(7,4)=4, and 2 processors give max(2,1)=2.
            int corePoolSize = Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4));
            // The maximum is at least 3, so a core size of 2 gives a maximum of 3.
            int maxPoolSize = 3 > corePoolSize ? 3 : corePoolSize;
            TimeUnit timeUnit = TimeUnit.MINUTES;
            BlockingDeque<Runnable> poolQueue = new LinkedBlockingDeque<>();
            ThreadFactory threadFactory = Executors.defaultThreadFactory();
            RejectedExecutionHandler rejectedExecutionHandler = new ThreadPoolExecutor.AbortPolicy();
            // Threads beyond the core count are kept alive for 5 minutes while idle. A rejected
            // task throws RejectedExecutionException under AbortPolicy.
            executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, 5L, timeUnit, poolQueue, threadFactory, rejectedExecutionHandler);
        }
    }

    /**
     * Holder idiom: the JVM builds the instance once, on first access to InstanceHolder, with
     * initialization that is thread-safe under class-loading rules.
     */
    public static class InstanceHolder {
        @SuppressLint("StaticFieldLeak")
        public static final ThreadPoolManager instance = new ThreadPoolManager(null);
    }
}

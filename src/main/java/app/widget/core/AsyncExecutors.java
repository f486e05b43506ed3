/*
 * Supplies two kinds of executor: a new background thread pool sized from the processor count on
 * each call, and a shared instance whose mainExecutor posts work to the UI thread through a
 * Handler.
 */
package app.widget.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AsyncExecutors {

    public static final int cpuCount = Runtime.getRuntime().availableProcessors();
    /**
     * On 4 processors this gives 5 core threads, and the maximum below gives 9.
     */
    public static final int corePoolSize = cpuCount + 1;
    public static final int maxPoolSize = cpuCount * 2 + 1;
    private static final int keepAliveSeconds = 1;

    public static final AsyncExecutors instance = new AsyncExecutors();

    public final Executor mainExecutor;

    public static ExecutorService newBackgroundExecutor() {
        ThreadPoolExecutor backgroundPool = new ThreadPoolExecutor(
                corePoolSize,
                maxPoolSize,
                keepAliveSeconds,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue()
        );
        // Core threads also end after one idle second, so an unused pool keeps no threads alive.
        backgroundPool.allowCoreThreadTimeOut(true);
        return backgroundPool;
    }

    public AsyncExecutors() {
        mainExecutor = new MainThreadExecutor();
    }

    // Runs submitted tasks on the main (UI) thread.
    public static class MainThreadExecutor implements Executor {
        public MainThreadExecutor() {
        }

        @Override
        public void execute(Runnable command) {
            // A new Handler on the main looper is made for each call, and the command runs later
            // rather than inside execute.
            new Handler(Looper.getMainLooper()).post(command);
        }
    }
}

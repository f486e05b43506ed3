/*
 * Provides three fixed-size executors: network with five threads, priority with two whose queue
 * runs tasks in natural order, and io with three. Each creates named non-daemon threads through
 * NamedThreadFactory. The static block lets even core threads exit after five idle seconds.
 */
package app.widget.core;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPools {

    public static final ThreadPoolExecutor networkExecutor = new ThreadPoolExecutor(
            5, 5, 5L, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(Integer.MAX_VALUE),
            new NamedThreadFactory(StringDecoder.decode(""), Thread.MAX_PRIORITY-2));
    public static final ThreadPoolExecutor priorityExecutor = new ThreadPoolExecutor(
            2, 2, 5L, TimeUnit.SECONDS,
            new PriorityBlockingQueue<Runnable>(),
            new NamedThreadFactory(StringDecoder.decode(""), 3));
    public static final ThreadPoolExecutor ioExecutor = new ThreadPoolExecutor(
            3, 3, 5L, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(Integer.MAX_VALUE),
            new NamedThreadFactory(StringDecoder.decode(""), 3));

    public static final class NamedThreadFactory implements ThreadFactory {
        public final AtomicInteger threadCounter = new AtomicInteger(1);
        public final String namePrefix;
        public final int priority;

        public NamedThreadFactory(String namePrefix, int priority) {
            this.namePrefix = namePrefix;
            this.priority = priority;
        }

        @Override
        public final Thread newThread(@NonNull Runnable r) {
            // Names are the decoded lead, then the prefix, then a counter starting at 1; for
            // example, prefix "p" gives p1, p2 and so on.
            String threadName = StringDecoder.decode("") + this.namePrefix + threadCounter.getAndIncrement();
            Thread tempThread = new Thread(r, threadName);
            tempThread.setDaemon(false);
            tempThread.setPriority(priority);
            return tempThread;
        }
    }

    static {
        new Handler(Looper.getMainLooper());
        priorityExecutor.allowCoreThreadTimeOut(true);
        networkExecutor.allowCoreThreadTimeOut(true);
        ioExecutor.allowCoreThreadTimeOut(true);
    }
}

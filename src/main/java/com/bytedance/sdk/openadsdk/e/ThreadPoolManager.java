/*
 * Process-wide holder of the executors that tasks go to. executeSingle and executeMulti pick an
 * executor through getExecutor; a null task is ignored, and any failure is only printed. The
 * single-thread and multi-thread pools are built on first use. Once setCustomExecutor supplies an
 * executor, every task goes there, and the built-in pools are shut down by a task on that executor
 * after their queued work drains. Pool threads come from PoolThreadFactory.
 */
package com.bytedance.sdk.openadsdk.e;

import app.widget.core.MessageBuilder;
import app.widget.core.StringDecoder;

import com.bytedance.sdk.openadsdk.api.SdkLog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程池管理器
 * */
public final class ThreadPoolManager {

    /**
     * volatile so that the double-checked getInstance never hands out a half-built instance.
     */
    public static volatile ThreadPoolManager instance;
    public volatile ThreadPoolExecutor multiPool;
    public volatile ThreadPoolExecutor singlePool;
    public volatile ExecutorService customExecutor;

    /**
     * The lock is taken only while instance is still null, and the second check stops two threads
     * from both creating one.
     */
    public static ThreadPoolManager getInstance() {
        if(instance == null){
            synchronized (ThreadPoolManager.class){
                if (instance == null) {
                    instance = new ThreadPoolManager();
                }
            }
        }
        return instance;
    }


    /**
     * 在单线程池中执行任务
     * @param runnable 任务
     * */
    public void executeSingle(Runnable runnable){
        try {
            if(runnable != null) {
                getExecutor(true).execute(runnable);
            }
        }catch (Throwable e){
            // Failures in building the pool or in execute, such as a RejectedExecutionException,
            // stop here and are only printed, and the task does not run.
            e.printStackTrace();
        }
    }

    /**
     * 在多线程池中执行任务
     * @param runnable 任务
     * */
    public void executeMulti(Runnable runnable){
        try {
            if(runnable != null) {
                getExecutor(false).execute(runnable);
            }
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    /**
     * 自定义线程池
     */
    public void setCustomExecutor(ExecutorService executorService) {
        // A null argument keeps whatever executor is already in use.
        if (executorService == null) {
            return;
        }
        this.customExecutor = executorService;
        // Pools that were never built need no shutdown; the others are stopped from a task on the
        // new executor, so this call returns at once.
        if (multiPool != null || singlePool != null) {
            shutdownBuiltInPools(executorService);
        }
    }


    private ExecutorService getExecutor(boolean isSingle) {
        // The custom executor serves both kinds of task, so tasks sent through executeSingle may
        // no longer run one at a time.
        if (customExecutor == null) {
            return isSingle ? getSinglePool() : getMultiPool();
        }
        return customExecutor;
    }


    private ExecutorService getSinglePool(){
        if(singlePool == null){
            // One thread with an unbounded queue, so tasks run one at a time in the order they
            // were submitted.
            singlePool = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue(), new PoolThreadFactory(StringDecoder.decode("")));
        }
        return singlePool;
    }

    private ExecutorService getMultiPool(){
        if(multiPool == null){
            // Core size 2, maximum 5, zero keep-alive, an unbounded queue, and the factory's
            // default name prefix.
            multiPool = new ThreadPoolExecutor(2, 5, 0, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue(), new PoolThreadFactory());
        }
        return multiPool;
    }

    // 在自定义线程池中关闭内置的线程池
    private void shutdownBuiltInPools(final ExecutorService executorService) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                // The two pools are drained one after the other, so the multi pool is only shut
                // down once the single pool has finished.
                if (singlePool != null) {
                    try {
                        shutdownWhenIdle(singlePool);
                        SdkLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                    } catch (Throwable th) {
                        SdkLog.error(StringDecoder.decode(""), StringDecoder.decode(""), th);
                    }
                    // The field is cleared even when shutdownWhenIdle threw.
                    singlePool = null;
                }
                if (multiPool != null) {
                    try {
                        shutdownWhenIdle(multiPool);
                        SdkLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                    } catch (Throwable th2) {
                        SdkLog.error(StringDecoder.decode(""), StringDecoder.decode(""), th2);
                    }
                    multiPool = null;
                }
            }
        });
    }

    // 等待线程池中的任务执行完毕后再关闭
    private void shutdownWhenIdle(ThreadPoolExecutor threadPoolExecutor) {
        // The keep-alive must be above zero before allowCoreThreadTimeOut(true), which throws
        // IllegalArgumentException otherwise; 1 ms lets idle threads, core ones included, end
        // almost at once.
        threadPoolExecutor.setKeepAliveTime(1, TimeUnit.MILLISECONDS);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        while (true) {
            try {
                // Polls every 100 ms. An interrupt is ignored and polling goes on, so this returns
                // only once the pool is idle, holding the calling thread until then.
                Thread.sleep(100L);
            } catch (InterruptedException e) {
                // Ignore
            }
            // Idle means nothing queued and no thread running a task; after shutdown the pool
            // takes no new task.
            if (threadPoolExecutor.getQueue().size() <= 0 && threadPoolExecutor.getActiveCount() == 0) {
                threadPoolExecutor.shutdown();
                return;
            }
        }
    }

    public static class PoolThreadFactory implements ThreadFactory {

        /**
         * Numbering starts at 1 for each factory instance and is shared by every thread it
         * creates.
         */
        public final AtomicInteger threadNumber = new AtomicInteger(1);
        /**
         * Each factory puts its threads in a new group of its own.
         */
        public final ThreadGroup group = new ThreadGroup(StringDecoder.decode(""));
        public final String namePrefix;

        public PoolThreadFactory() {
            namePrefix = StringDecoder.decode("");
        }

        public PoolThreadFactory(String prefix) {
            // The given prefix is passed through MessageBuilder.build; getSinglePool uses this
            // constructor.
            namePrefix = MessageBuilder.build("", new StringBuilder(), prefix);
        }

        @Override
        public Thread newThread(Runnable r) {
            StringBuilder builder = new StringBuilder();
            MessageBuilder.append(builder, namePrefix, "");
            // The name is the prefix built by MessageBuilder followed by the running number; a
            // stack size of 0 means the platform default.
            Thread thread = new Thread(group, r,
                    builder.append(threadNumber.getAndIncrement()).toString(), 0);
            // New threads inherit daemon status and priority from the creating thread, so both are
            // forced here: non-daemon, maximum priority.
            if (thread.isDaemon())
                thread.setDaemon(false);
            if (thread.getPriority() != Thread.MAX_PRIORITY)
                thread.setPriority(Thread.MAX_PRIORITY);
            return thread;
        }
    }


}

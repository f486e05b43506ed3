package com.bytedance.pangle.environment;

import app.widget.core.StringDecoder;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程相关工具类
 */
public final class ThreadUtils {
    /**
     * Shared helpers for threading: a cached pool for background tasks, fixed-size pools on
     * request, and a main-looper Handler created once and used to run work on the main thread.
     * Every thread name is a decoded prefix followed by a counter that starts at 1.
     */
    public static Executor executor = Executors.newCachedThreadPool(new ThreadFactory() {
        private final AtomicInteger mCount = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            // The counter belongs to this factory, so threads of the shared pool are numbered 1,
            // 2, 3 and so on.
            return new Thread(r, StringDecoder.decode("") + mCount.getAndIncrement());
        }
    });

    public static final Object handlerLock = new Object();
    public static Handler mainHandler = null;

    public static Handler getMainHandler() {
        // The lock makes sure concurrent first callers share a single Handler instance.
        synchronized (handlerLock) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            return mainHandler;
        }
    }

    /**
     * 创建一个fixed size的线程池
     *
     * @param size 线程池大小
     * @return 线程池
     */
    public static ExecutorService createFixedThreadPool(int size) {
        return Executors.newFixedThreadPool(size, new ThreadFactory() {
            // Each pool gets its own factory and counter, so thread numbering restarts at 1 in
            // every pool created.
            private final AtomicInteger mCount = new AtomicInteger(1);

            @Override
            public Thread newThread(Runnable r) {
                return new Thread(r, StringDecoder.decode("") + mCount.getAndIncrement());
            }
        });
    }

    /**
     * 提交任务到一个默认线程池
     *
     * @param runnable 任务
     */
    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    public static void runOnMainThread(Runnable runnable) {
        // Already on the main thread, the runnable runs inline and finishes before this returns;
        // otherwise it is queued and runs later.
        if (getMainHandler().getLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            getMainHandler().post(runnable);
        }
    }
}

package com.bytedance.sdk.openadsdk.e;

import app.widget.core.MessageBuilder;
import app.widget.core.StringDecoder;

import com.bytedance.sdk.openadsdk.api.c;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程池管理器
 * */
public final class a {

    public static volatile a a_4;
    public volatile ThreadPoolExecutor d;
    public volatile ThreadPoolExecutor c_3;
    public volatile ExecutorService b;

    public static a a() {
        if(a_4 == null){
            synchronized (a.class){
                if (a_4 == null) {
                    a_4 = new a();
                }
            }
        }
        return a_4;
    }


    /**
     * 在单线程池中执行任务
     * @param runnable 任务
     * */
    public void a(Runnable runnable){
        try {
            if(runnable != null) {
                a(true).execute(runnable);
            }
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    /**
     * 在多线程池中执行任务
     * @param runnable 任务
     * */
    public void b(Runnable runnable){
        try {
            if(runnable != null) {
                a(false).execute(runnable);
            }
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    /**
     * 自定义线程池
     */
    public void a(ExecutorService executorService) {
        if (executorService == null) {
            return;
        }
        this.b = executorService;
        if (d != null || c_3 != null) {
            b(executorService);
        }
    }


    private ExecutorService a(boolean isSingle) {
        if (b == null) {
            return isSingle ? b() : c();
        }
        return b;
    }


    private ExecutorService b(){
        if(c_3 == null){
            c_3 = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue(), new a_2(StringDecoder.decode("")));
        }
        return c_3;
    }

    private ExecutorService c(){
        if(d == null){
            d = new ThreadPoolExecutor(2, 5, 0, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue(), new a_2());
        }
        return d;
    }

    // 在自定义线程池中关闭内置的线程池
    private void b(final ExecutorService executorService) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                if (c_3 != null) {
                    try {
                        a(c_3);
                        c.b(StringDecoder.decode(""), StringDecoder.decode(""));
                    } catch (Throwable th) {
                        c.a(StringDecoder.decode(""), StringDecoder.decode(""), th);
                    }
                    c_3 = null;
                }
                if (d != null) {
                    try {
                        a(d);
                        c.b(StringDecoder.decode(""), StringDecoder.decode(""));
                    } catch (Throwable th2) {
                        c.a(StringDecoder.decode(""), StringDecoder.decode(""), th2);
                    }
                    d = null;
                }
            }
        });
    }

    // 等待线程池中的任务执行完毕后再关闭
    private void a(ThreadPoolExecutor threadPoolExecutor) {
        threadPoolExecutor.setKeepAliveTime(1, TimeUnit.MILLISECONDS);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        while (true) {
            try {
                Thread.sleep(100L);
            } catch (InterruptedException e) {
                // Ignore
            }
            if (threadPoolExecutor.getQueue().size() <= 0 && threadPoolExecutor.getActiveCount() == 0) {
                threadPoolExecutor.shutdown();
                return;
            }
        }
    }

    public static class a_2 implements ThreadFactory {

        public final AtomicInteger b = new AtomicInteger(1);
        public final ThreadGroup a = new ThreadGroup(StringDecoder.decode(""));
        public final String c;

        public a_2() {
            c = StringDecoder.decode("");
        }

        public a_2(String prefix) {
            c = MessageBuilder.build("", new StringBuilder(), prefix);
        }

        @Override
        public Thread newThread(Runnable r) {
            StringBuilder builder = new StringBuilder();
            MessageBuilder.append(builder, c, "");
            Thread thread = new Thread(a, r,
                    builder.append(b.getAndIncrement()).toString(), 0);
            if (thread.isDaemon())
                thread.setDaemon(false);
            if (thread.getPriority() != Thread.MAX_PRIORITY)
                thread.setPriority(Thread.MAX_PRIORITY);
            return thread;
        }
    }


}

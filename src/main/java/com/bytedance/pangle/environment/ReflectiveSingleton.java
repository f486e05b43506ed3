package com.bytedance.pangle.environment;

import app.widget.core.StringDecoder;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.util.MethodUtils;

public class ReflectiveSingleton {

    /**
     * Loaded once by getInstance and read back by the main-thread retry through getTargetClass.
     */
    public static Class targetClass;
    public static Object cachedInstance;

    /**
     * Looks up the instance reflectively. If that yields null on a non-main thread,
     * the lookup is retried on the main thread and the caller waits up to 5s for it.
     */
    public static final Object getInstance() {
        // Once an instance is cached, callers return it without taking the lock.
        if (cachedInstance == null) {
            try {
                // Obtains and caches an object returned by a static method of a class loaded by
                // name through reflection. getInstance fills cachedInstance under the class lock;
                // if the first call yields null off the main thread, it posts a second call to the
                // main looper and waits for it. setInstance and getTargetClass let that posted
                // task store its result and reuse the class already loaded. Failures go to
                // ZeusLogger.errReport, and the caller gets whatever is cached, possibly null.
                synchronized (ReflectiveSingleton.class) {
                    // Checked again under the lock so that only one thread performs the reflective
                    // call.
                    if (cachedInstance == null) {
                        if (targetClass == null) {
                            targetClass = Class.forName(StringDecoder.decode(""));
                        }
                        cachedInstance = MethodUtils.invokeStaticMethod(targetClass, StringDecoder.decode(""));
                    }
                    if (cachedInstance == null) {
                        // No retry is posted from the main thread, because waiting there would
                        // block the looper that has to run the posted task.
                        if (Looper.myLooper() != Looper.getMainLooper()) {
                            final Object lock = new Object();
                            // The flag covers the case where the task finishes before the waiter
                            // takes the lock: the waiter then skips wait, so the earlier notify is
                            // not missed.
                            final boolean[] done = new boolean[1];
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        setInstance(MethodUtils.invokeStaticMethod(getTargetClass(), StringDecoder.decode("")));
                                    } catch (Exception e) {
                                        ZeusLogger.errReport(StringDecoder.decode(""), StringDecoder.decode(""), e);
                                    } finally {
                                        // Signals from finally, so the waiter wakes even when the
                                        // reflective call throws.
                                        synchronized (lock) {
                                            done[0] = true;
                                            lock.notify();
                                        }
                                    }
                                }
                            });
                            if (cachedInstance == null) {
                                synchronized (lock) {
                                    try {
                                        if (!done[0]) {
                                            // Waits at most 5000 ms; on timeout the method returns
                                            // the cached value, which may still be null. The class
                                            // lock stays held meanwhile, so other callers block
                                            // too.
                                            lock.wait(5000L);
                                        }
                                    } catch (InterruptedException e) {
                                        ZeusLogger.errReport(StringDecoder.decode(""), StringDecoder.decode(""), e);
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                ZeusLogger.errReport(StringDecoder.decode(""), StringDecoder.decode(""), e);
            }
        }
        return cachedInstance;
    }

    public static Object setInstance(Object object) {
        cachedInstance = object;
        return cachedInstance;
    }

    public static Class getTargetClass() {
        return targetClass;
    }
}

/*
 * Keeps a pending scheduled future and a list of registered callbacks under one lock, with stopped
 * and closed flags. stop cancels the pending future and marks the group stopped. close cancels it,
 * clears the callbacks and marks the group closed. openSession, isStopped and stop refuse to work
 * once the group is closed. Each method here that changes these fields does so inside a
 * synchronized block on lock.
 */
package app.widget.core;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

/**
 * 可停止、可关闭的任务组。
 */
public class ScheduledTaskGroup implements Closeable {

    /**
     * Guards pendingFuture, stopped, closed and callbacks; every method of this class that reads
     * or writes them holds it.
     */
    public final Object lock = new Object();
    public final List<NullCloseable> callbacks = new ArrayList<>();

    public ScheduledFuture<?> pendingFuture;
    public boolean stopped;
    public boolean closed;

    public ScheduledTaskGroup() {
        // 只读取共享的定时执行器，并不保存
        ScheduledExecutorService executor = AppExecutors.INSTANCE.scheduledExecutor;
    }

    /**
     * 停止任务组。
     */
    public void stop() {
        List<NullCloseable> toClose;
        synchronized (lock) {
            // Calling stop on a closed group throws IllegalStateException, while a second stop on
            // an open group returns without doing anything.
            ensureNotClosed();
            if(stopped) return;
            if(pendingFuture != null) {
                pendingFuture.cancel(true);
                pendingFuture = null;
            }
            stopped = true;
            // The callbacks are copied while locked, so the loop below runs outside the lock
            // against a snapshot that later registrations cannot change.
            toClose = new ArrayList<>(callbacks);
        }
        for(NullCloseable callback : toClose) {
            // 已注册的回调无法在此执行，直接以 NullPointerException 结束
            throw null;
        }
    }

    @Override
    public void close() {
        synchronized (lock) {
            // Unlike stop, close returns quietly when the group is already closed instead of
            // throwing.
            if(closed) return;
            // cancel schedule
            if(pendingFuture != null) {
                pendingFuture.cancel(true);
                pendingFuture = null;
            }
            for(NullCloseable callback : callbacks) {
                // 已注册的回调无法在此关闭，直接以 NullPointerException 结束
                throw null;
            }
            callbacks.clear();
            // This flag is set last, so later calls to stop, openSession and isStopped throw
            // IllegalStateException.
            closed = true;
        }
    }

    /**
     * 开启新的会话。
     */
    public DelegateWrapper openSession() {
        synchronized (lock) {
            ensureNotClosed();
            return new DelegateWrapper(this);
        }
    }

    /**
     * 任务组是否已停止。
     */
    public boolean isStopped() {
        synchronized (lock) {
            ensureNotClosed();
            return this.stopped;
        }
    }

    public final void ensureNotClosed() {
        // Every caller in this class holds lock before calling this; the method itself only reads
        // closed and relies on the caller's synchronization.
        if(closed) throw new IllegalStateException(StringDecoder.decode(""));
    }

    @Override
    public String toString() {
        // This goes through isStopped, so formatting a closed group throws IllegalStateException
        // instead of returning text.
        return String.format(
            Locale.US,
            StringDecoder.decode(""),
            ScheduledTaskGroup.class.getName(),
            Integer.toHexString(hashCode()),
            Boolean.toString(isStopped())
        );
    }

}

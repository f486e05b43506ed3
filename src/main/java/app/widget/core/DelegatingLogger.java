/*
 * Forwards every logging call to whatever delegate() picks at the moment of the call. That is the
 * set delegate; else a no-op logger when enabled is true; else one QueueLogger writing into the
 * shared queue. The reflective lookup for a log(Event) method is cached after it first succeeds.
 */
package app.widget.core;

import java.lang.reflect.Method;
import java.util.Queue;

/**
 * The logger LoggerFactory hands out while it binds: it passes each call to its delegate once
 * LoggerFactory has set one; before that a QueueLogger keeps the call in the queue for replay.
 */
public class DelegatingLogger implements AppLogger {

    public final String name;
    public final Queue<Event> queue;
    public final boolean enabled;
    /**
     * Volatile, so a value set on another thread takes effect on the next log call without
     * locking.
     */
    public volatile AppLogger delegate;
    public Method capabilityMethod;
    public QueueLogger recordingLogger;

    public DelegatingLogger(String name, Queue<Event> queue, boolean enabled) {
        this.name = name;
        this.queue = queue;
        this.enabled = enabled;
    }

    public AppLogger delegate() {
        // Before a delegate is set, logInfo lands in the QueueLogger when enabled is false, and is
        // discarded when enabled is true.
        return delegate != null ? delegate : enabled ? NoOpLogger.INSTANCE : getRecordingLogger();
    }

    public AppLogger getRecordingLogger() {
        // Created on first need and then reused, so all queued calls go through one QueueLogger
        // bound to this logger and its queue.
        if (recordingLogger == null) {
            recordingLogger = new QueueLogger(this, queue);
        }
        return recordingLogger;
    }

    // whether the delegate can take a replayed Event
    public boolean isCapabilityAvailable() {
        // A found method is cached, but a missing one is not, so the lookup repeats on every call
        // after a failure.
        if (capabilityMethod != null) {
            return true;
        }
        try {
            // getMethod finds only a public log(Event), declared or inherited.
            capabilityMethod = delegate.getClass().getMethod("log", Event.class);
            return true;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    @Override
    public void logInfo(String message) {
        delegate().logInfo(message);
    }

    @Override
    public void logInfoArg(String format, Object arg) {
        delegate().logInfoArg(format, arg);
    }

    @Override
    public void logInfoArgs(String format, Object arg1, Object arg2) {
        delegate().logInfoArgs(format, arg1, arg2);
    }

    @Override
    public void logErrorWith(String message, Throwable throwable) {
        delegate().logErrorWith(message, throwable);
    }

    @Override
    public void logWarn(String message) {
        delegate().logWarn(message);
    }

    @Override
    public void logWarnWith(String message, Throwable throwable) {
        delegate().logWarnWith(message, throwable);
    }

    @Override
    public void logDebug(String message) {
        delegate().logDebug(message);
    }

    @Override
    public void logVerbose(String message) {
        delegate().logVerbose(message);
    }
}

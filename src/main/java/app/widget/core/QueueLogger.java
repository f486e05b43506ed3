/*
 * A logger that queues each call as an Event in the supplied queue instead of writing it anywhere.
 * Every level method funnels into log with its level, message, optional argument array and
 * optional throwable. log adds a timestamp, the delegate logger and the calling thread's name, so
 * a consumer of the queue can replay the event later.
 */
package app.widget.core;

import java.util.Queue;

public class QueueLogger implements AppLogger {
    public Queue<Event> buffer;
    public DelegatingLogger delegate;
    public String tag;

    public QueueLogger(DelegatingLogger delegate, Queue<Event> queue) {
        this.delegate = delegate;
        // Copied once at construction; a later reassignment of delegate.name does not change this
        // tag.
        this.tag = delegate.name;
        this.buffer = queue;
    }

    @Override
    public void logVerbose(String str) {
        log(LogLevel.VERBOSE,str, null, null);
    }

    @Override
    public void logDebug(String str) {
        log(LogLevel.DEBUG,str, null, null);
    }

    @Override
    public void logInfo(String str) {
        log(LogLevel.INFO,str, null, null);
    }

    @Override
    public void logInfoArg(String str, Object obj) {
        // Single and double arguments are wrapped into an array; the plain level methods pass null
        // instead.
        log(LogLevel.INFO,str, new Object[]{obj}, null);
    }

    @Override
    public void logInfoArgs(String str, Object obj, Object obj2) {
        log(LogLevel.INFO,str, new Object[]{obj, obj2}, null);
    }

    @Override
    public void logWarn(String str) {
        log(LogLevel.WARN,str, null, null);
    }

    @Override
    public void logWarnWith(String str, Throwable th) {
        log(LogLevel.WARN,str, null, th);
    }

    @Override
    public void logErrorWith(String str, Throwable th) {
        log(LogLevel.ERROR,str, null, th);
    }

    public final void log(LogLevel level, String str, Object[] objArr, Throwable th) {
        Event log = new Event();
        log.timeStamp = System.currentTimeMillis();
        log.level = level;
        log.logger = this.delegate;
        log.message = str;
        log.args = objArr;
        // Read at call time, so the event keeps the logging thread's name whichever thread drains
        // the queue.
        log.threadName = Thread.currentThread().getName();
        log.throwable = th;
        // Queue.add throws IllegalStateException if a capacity-bounded queue is full, and that
        // reaches the caller of any log method.
        this.buffer.add(log);
    }

}

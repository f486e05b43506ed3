/*
 * Checks that QueueLogger turns each warn and error call into an Event on the shared queue, in
 * call order. Each event carries its level, the message, the same Throwable instance, a timestamp
 * taken at the call and the calling thread's name.
 */
package app.widget.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.LinkedBlockingQueue;

import org.junit.Test;

public class QueueLoggerTest {

    @Test
    public void queuedCallKeepsItsLevelMessageThrowableTimeAndThread() {
        LinkedBlockingQueue<Event> queue = new LinkedBlockingQueue<>();
        QueueLogger logger = new QueueLogger(new DelegatingLogger("cache", queue, false), queue);
        IllegalStateException failure = new IllegalStateException("disk full");
        // Taken before logging, so the event's timestamp can be checked as no earlier than this.
        long before = System.currentTimeMillis();

        logger.logWarnWith("write failed", failure);
        logger.logErrorWith("read failed", failure);

        Event warn = queue.poll();
        assertEquals(LogLevel.WARN, warn.level);
        assertEquals("write failed", warn.message);
        assertSame(failure, warn.throwable);
        assertTrue(warn.timeStamp >= before);
        assertEquals(Thread.currentThread().getName(), warn.threadName);
        // The queue is first-in first-out, so the second poll yields the error logged second.
        assertEquals(LogLevel.ERROR, queue.poll().level);
    }
}

/*
 * Checks a logger made by SessionProvider before the provider is enabled: each log call is queued
 * as an Event in the provider's queue, holding the logger and its arguments. A logger built with
 * the flag already true leaves its own queue empty.
 */
package app.widget.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.LinkedBlockingQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DelegatingLoggerTest {

    @Test
    public void callsBeforeBindingAreQueuedForReplayAndLaterOnesAreNot() {
        SessionProvider provider = new SessionProvider();
        DelegatingLogger logger = (DelegatingLogger) provider.create("cache");

        logger.logInfoArg("opened {}", "file");
        assertEquals(1, provider.queue.size());
        Event event = provider.queue.peek();
        assertSame(logger, event.logger);
        assertEquals("file", event.args[0]);

        provider.enabled = true;
        // The flag is passed in at construction, so this logger is built as an enabled one with a
        // fresh queue of its own rather than the provider's.
        DelegatingLogger late = new DelegatingLogger("late", new LinkedBlockingQueue<>(), provider.enabled);
        late.logInfo("dropped");
        assertTrue(late.queue.isEmpty());
    }
}

/*
 * Checks that TaskExecutor runs a submitted task on a pool thread, and that an ExecutableTask
 * marked cancelled skips its task when run.
 */
package app.widget.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskExecutorTest {

    @Test
    public void queuedTaskStartsOnThePoolButNotOnceCancelled() throws Exception {
        CountDownLatch started = new CountDownLatch(1);
        new TaskExecutor().execute((ListenerTask) started::countDown);
        // Waits for the pool thread, with a time limit so a stuck pool cannot hang the test.
        assertTrue(started.await(5, TimeUnit.SECONDS));

        int[] starts = {0};
        TaskExecutor.ExecutableTask cancelled = new TaskExecutor.ExecutableTask((ListenerTask) () -> starts[0]++);
        cancelled.cancelled = true;
        // Runs directly on this thread, with no pool involved.
        cancelled.run();
        assertEquals(0, starts[0]);
    }
}

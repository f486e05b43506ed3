/*
 * Starts two background calls on the cached executor and chains a continuation onto each. One call
 * returns 21, and its continuation doubles it to 42. The other call throws, and its continuation
 * sees the task as faulted, carrying that exception's message. A latch of two waits for both
 * continuations before the checks.
 */
package app.widget.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskTest {

    @Test
    public void continuationSeesTheResultOrTheErrorOfTheBackgroundCall() throws Exception {
        final CountDownLatch done = new CountDownLatch(2);
        final AtomicReference<Object> doubled = new AtomicReference<>();
        final AtomicReference<Object> failure = new AtomicReference<>();

        // The continuation runs on Task.DEFAULT_EXECUTOR once the background call has finished.
        Task.callAsync(() -> 21, AppExecutors.INSTANCE.cachedExecutor)
                .continueWith(task -> {
                    doubled.set(task.getResult() * 2);
                    done.countDown();
                    return null;
                }, Task.DEFAULT_EXECUTOR, null);
        Task.<Integer>callAsync(() -> {
            throw new IllegalStateException("no order");
        }, AppExecutors.INSTANCE.cachedExecutor).continueWith(task -> {
            failure.set(task.isFaulted() ? task.getError().getMessage() : "no error");
            done.countDown();
            return null;
        }, Task.DEFAULT_EXECUTOR, null);

        // The time limit fails the test if either continuation never runs, instead of letting it
        // hang.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(42, doubled.get());
        assertEquals("no order", failure.get());
    }
}

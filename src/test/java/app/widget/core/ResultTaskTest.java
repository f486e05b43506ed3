/*
 * Checks that a ResultTask whose loader throws sends the error only to failure listeners, and only
 * after the main looper runs. The static executor is swapped for a list so the test runs the
 * worker step by hand, and it is put back after each test.
 */
package app.widget.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultTaskTest {
    /**
     * Captured when the test instance is built, so restore can put back whatever executor the
     * class held before the test replaced it.
     */
    private final Executor saved = ResultTask.executor;

    @After
    public void restore() {
        ResultTask.executor = saved;
    }

    @Test
    public void failedLoadReachesFailureListenerOnMainThreadNotSuccessListener() {
        List<Runnable> queued = new ArrayList<>();
        // Queueing the work instead of running it lets the test decide when the load executes.
        ResultTask.executor = queued::add;
        List<Object> values = new ArrayList<>();
        List<Throwable> failures = new ArrayList<>();

        ResultTask<String> task = new ResultTask<>(() -> {
            throw new IllegalStateException("no composition");
        });
        task.addSuccessListener(values::add);
        task.addFailureListener(failures::add);
        queued.get(0).run(); // the load fails on its worker; the result is posted to the main thread
        assertTrue(failures.isEmpty());

        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(values.isEmpty());
        assertEquals(1, failures.size());
        // The listener gets a wrapper whose cause is the exception the loader threw.
        assertEquals(IllegalStateException.class, failures.get(0).getCause().getClass());
    }
}

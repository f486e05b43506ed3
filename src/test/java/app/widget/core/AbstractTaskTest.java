/*
 * Checks the task machinery under Robolectric by building objects directly and reading their
 * package-visible fields. A task's call runs compute, reports status codes to its listeners and
 * removes itself from the session registry. Prioritized runnables come out of a priority queue by
 * priority, and by creation order among equals. A stopped group cancels a runnable's result
 * instead of computing it, and the progress sink reports only at set points. A failed result that
 * is not a service error reaches result listeners wrapped as a resource error.
 */
package app.widget.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.PriorityBlockingQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okio.Buffer;
import okio.Okio;

@RunWith(RobolectricTestRunner.class)
public class AbstractTaskTest {

    @Test
    public void callRunsTheTaskReportsRunningThenDoneAndLeavesTheRegistry() {
        AbstractTask<String> task = new AbstractTask<String>("t1", null) {
            @Override
            public String compute() {
                return "done";
            }
        };
        // The task is put in the registry first, so the final assertion shows that call itself
        // removes the entry under the task's tag.
        SessionRegistry.getInstance().entries.put("t1", task);
        List<Integer> states = new ArrayList<>();
        task.statusListeners.add((tag, state) -> states.add(state));

        assertEquals("done", task.call());
        // Exactly two status codes reach the listener, 2 and then 3, with nothing before, between
        // or after.
        assertEquals(List.of(2, 3), states);
        assertFalse(SessionRegistry.getInstance().entries.containsKey("t1"));
    }

    @Test
    public void higherPriorityRunsFirstAndEqualPrioritiesKeepTheirOrder() {
        PriorityBlockingQueue<Runnable> queue = new PriorityBlockingQueue<>();
        // Priorities are 1, 5 and 5, and the two priority-5 runnables are created as first and
        // then second.
        AbstractTask.PrioritizedRunnable<Integer> low = new AbstractTask.PrioritizedRunnable<>(new TaskCompletionSource<>(), null, () -> 1, 1);
        AbstractTask.PrioritizedRunnable<Integer> first = new AbstractTask.PrioritizedRunnable<>(new TaskCompletionSource<>(), null, () -> 2, 5);
        AbstractTask.PrioritizedRunnable<Integer> second = new AbstractTask.PrioritizedRunnable<>(new TaskCompletionSource<>(), null, () -> 3, 5);
        queue.add(low);
        // The equal-priority pair is added second before first, so polling first ahead of second
        // shows ties break by creation order, not insertion order.
        queue.add(second);
        queue.add(first);

        assertEquals(first, queue.poll());
        assertEquals(second, queue.poll());
        assertEquals(low, queue.poll());
    }

    @Test
    public void stoppedGroupCancelsTheRunnableInsteadOfCallingIt() {
        ScheduledTaskGroup group = new ScheduledTaskGroup();
        TaskCompletionSource<Integer> sink = new TaskCompletionSource<>();
        // The group is stopped before its session is opened, so run sees a stopped group and
        // cancels the sink's task rather than computing 7.
        group.stop();
        new AbstractTask.PrioritizedRunnable<>(sink, group.openSession(), () -> 7, 0).run();

        assertTrue(sink.task.isCancelled());
    }

    @Test
    public void progressSinkReportsPastFiftyKilobytesAndAtTheEndOnly() throws Exception {
        List<Long> reported = new ArrayList<>();
        // With a total of 1,000,000 bytes, 1,000 written bytes report nothing and 61,000 pass the
        // step and are reported. addBytes then brings the count to the total, which is reported
        // once more.
        ProgressSink sink = new ProgressSink(Okio.blackhole(), 1_000_000, (loaded, total) -> reported.add(loaded));

        sink.write(new Buffer().write(new byte[1000]), 1000);
        sink.write(new Buffer().write(new byte[60_000]), 60_000);
        sink.addBytes(1_000_000 - 61_000);

        assertEquals(List.of(61_000L, 1_000_000L), reported);
    }

    @Test
    public void failureThatIsNoServiceErrorReachesTheListenersAsAResourceError() {
        AbstractTask<String> task = new AbstractTask<String>("t2", null) {
            @Override
            public String compute() {
                return null;
            }
        };
        TaskCompletionSource<String> sink = new TaskCompletionSource<>();
        IOException cause = new IOException("read failed");
        sink.setException(cause);
        // The result is set to a task that has already failed, so notifyFailure reads the
        // IOException without compute running.
        task.result = sink.task;
        List<Throwable> failures = new ArrayList<>();
        task.resultListeners.add(new TaskResultListener<String>() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFailure(ResourceException clientError, RemoteServiceException serviceError) {
                // Only the client-side error is read, and the cause it wraps must be the very
                // IOException set above.
                failures.add(clientError.getCause());
            }
        });

        task.notifyFailure();

        assertEquals(List.of(cause), failures);
    }
}

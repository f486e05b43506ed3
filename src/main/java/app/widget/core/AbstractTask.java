/*
 * Base for units of work that run as a Callable and report to sets of listeners. call() sets state
 * 2, runs the subclass's compute(), and in a finally block sets state 3 and unregisters the task
 * from the SessionRegistry instance taken at construction, so this cleanup runs even when
 * compute() throws. updateState passes each change to the status listeners, and notifySuccess and
 * notifyFailure report the finished Task result to the result listeners. PrioritizedRunnable wraps
 * a Callable for an executor queue, orders by priority and then by creation sequence, and sends
 * the outcome to a TaskCompletionSource.
 */
package app.widget.core;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 任务抽象
 */
public abstract class AbstractTask<T> implements Callable<T> {
    public final String tag;
    public final Object requestKey;
    /**
     * Finished task handle read by notifyFailure; it must be set before that call, which
     * dereferences it directly.
     */
    public Task<T> result;

    /* 任务当前状态 */
    public int state;

    public TaskCallback callback;
    public Executor executor;

    public SessionRegistry scheduler;

    /**
     * Queried by isCancelled(); while it is null the task never counts as cancelled.
     */
    public ScheduledTaskGroup cancellationToken;

    /**
     * Being hash sets, these hold a given listener only once, and their iteration order is
     * undefined.
     */
    public Set<TaskResultListener<T>> resultListeners = new HashSet<>(2);
    public Set<ResourceMarker> progressListeners = new HashSet<>(2);
    public Set<StringIntListener> statusListeners = new HashSet<>(2);

    public AbstractTask(String tag, Object key) {
        this.tag = tag;
        this.requestKey = key;
        this.scheduler = SessionRegistry.getInstance();
    }


    /**
     * Null listeners are skipped, and returning this lets calls be chained.
     */
    public final AbstractTask<T> addProgressListener(ResourceMarker listener) {
        if (listener != null) {
            progressListeners.add(listener);
        }
        return this;
    }

    public abstract T compute();

    public void notifySuccess() {
        if (resultListeners.size() > 0) {
            // Listeners are copied to a list first, so one that adds or removes listeners inside
            // its callback does not disturb the loop.
            ArrayList<TaskResultListener<T>> listeners = new ArrayList<>(resultListeners);
            for (TaskResultListener listener : listeners) {
                listener.onSuccess(((RequestTask) this).response);
            }
        }
    }

    /**
     * The error comes from the result: a faulted result gives its own exception and a cancelled
     * one gets a new ResourceException; a result that is neither triggers no callbacks.
     */
    public void notifyFailure() {
        Exception e = null;
        if (result.isFaulted()) {
            e = result.getError();
        } else if (result.isCancelled()) {
            e = new ResourceException(StringDecoder.decode(""));
        }
        if (e != null && resultListeners.size() > 0) {
            ArrayList<TaskResultListener<T>> listeners = new ArrayList<>(resultListeners);
            for (TaskResultListener<T> listener : listeners) {
                // Each onFailure call gets exactly one non-null argument: a ResourceException
                // passes through, a RemoteServiceException goes in the second slot, and any other
                // exception is wrapped in a ResourceException.
                if (e instanceof ResourceException) {
                    listener.onFailure((ResourceException) e, null);
                } else if (e instanceof RemoteServiceException) {
                    listener.onFailure(null, (RemoteServiceException) e);
                } else {
                    listener.onFailure(new ResourceException(e), null);
                }
            }
        }
    }

    /**
     * Synchronized on the task instance, so concurrent state writes are serialized with each
     * other.
     */
    public final synchronized void setState(int state) {
        this.state = state;
    }

    public void updateState(int state) {
        setState(state);
        if (statusListeners.size() > 0) {
            ArrayList<StringIntListener> listeners = new ArrayList<>(statusListeners);
            for (StringIntListener listener : listeners) {
                // Listeners receive the tag together with the state just stored.
                listener.onEvent(tag, this.state);
            }
        }
    }

    public final boolean isCancelled() {
        return cancellationToken != null && cancellationToken.isStopped();
    }

    @Override
    public T call() {
        try {
            LogManager.debug(StringDecoder.decode(""), StringDecoder.decode(""), tag);
            updateState(2);
            return compute();
        } finally {
            LogManager.debug(StringDecoder.decode(""), StringDecoder.decode(""), tag);
            updateState(3);
            scheduler.unregister(this);
        }
    }

    public interface TaskCallback {
    }

    public static class PrioritizedRunnable<TResult> implements Runnable, Comparable {

        /**
         * Counter shared by all instances; each constructor takes the next value, so runnables of
         * equal priority run in creation order.
         */
        public static AtomicInteger sequence;

        public DelegateWrapper cancelToken;
        public Callable<TResult> callable;
        public TaskCompletionSource<TResult> resultSink;
        public int order;
        public int priority;

        static {
            sequence = new AtomicInteger(0);
        }

        public PrioritizedRunnable(TaskCompletionSource<TResult> resultSink
                , DelegateWrapper cancelToken
                , Callable<TResult> callable
                , int priority) {
            this.resultSink = resultSink;
            this.cancelToken = cancelToken;
            this.callable = callable;
            this.priority = priority;
            this.order = PrioritizedRunnable.sequence.addAndGet(1);
        }

        @Override
        public void run() {
            // An enabled cancel token means the callable is never invoked, and the sink is only
            // marked complete.
            if (cancelToken != null && cancelToken.isEnabled()) {
                resultSink.ensureCompleted();
            } else {
                try {
                    resultSink.setResult(callable.call());
                } catch (CancellationException e) {
                    resultSink.ensureCompleted();
                } catch (Exception e) {
                    resultSink.setException(e);
                }
            }
        }

        @Override
        public int compareTo(@NonNull Object o) {
            Runnable runnable = (Runnable) o;
            int compare = 0;
            if (runnable instanceof PrioritizedRunnable) {
                PrioritizedRunnable other = (PrioritizedRunnable) runnable;
                // Higher priority sorts first: if this has priority 1 and other has 5, compare is
                // 4, so this goes after. On a tie, the one created earlier goes first, and objects
                // that are not PrioritizedRunnable compare as equal.
                compare = other.priority - this.priority;
                if (compare == 0) {
                    compare = this.order - other.order;
                }
            }
            return compare;
        }
    }
}

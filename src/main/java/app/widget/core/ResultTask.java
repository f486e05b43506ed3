/*
 * Runs a callable on a shared cached thread pool as soon as it is constructed and delivers its
 * single CompositionResult to success or failure listeners. ResultFutureTask.done stores the
 * outcome through setResult, which posts a ResultDispatchTask to the main looper's handler.
 * Listeners added after the result is set are called at once with the stored value or exception.
 * Each listener set keeps insertion order and ignores duplicates.
 */
package app.widget.core;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

public class ResultTask<T> {
    public final Set<ValueCallback<T>> successListeners = new LinkedHashSet<>(1);
    public final Set<ValueCallback<Throwable>> failureListeners = new LinkedHashSet<>(1);
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Static, so every ResultTask shares these threads.
     */
    public static Executor executor = Executors.newCachedThreadPool();

    @Nullable
    public volatile CompositionResult<T> result = null;


    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public ResultTask(Callable<CompositionResult<T>> callable) {
        executor.execute(new ResultFutureTask(callable));
    }

    public synchronized ResultTask<T> addSuccessListener(ValueCallback<T> listener) {
        // A late listener gets the stored value immediately, on the calling thread, and is still
        // kept in the set.
        if (result != null && result.value != null) {
            listener.accept(result.value);
        }

        successListeners.add(listener);
        return this;
    }

    public synchronized ResultTask<T> removeSuccessListener(ValueCallback<T> listener) {
        successListeners.remove(listener);
        return this;
    }

    public synchronized ResultTask<T> addFailureListener(ValueCallback<Throwable> listener) {
        if (result != null && result.exception != null) {
            listener.accept(result.exception);
        }

        failureListeners.add(listener);
        return this;
    }

    public synchronized ResultTask<T> removeFailureListener(ValueCallback<Throwable> listener) {
        failureListeners.remove(listener);
        return this;
    }

    /**
     * Stores the result once and dispatches it to the listeners on the main thread.
     */
    public final void setResult(@Nullable CompositionResult<T> result) {
        // A result may be set only once; a second call throws IllegalStateException.
        if (this.result != null) {
            throw new IllegalStateException(StringDecoder.decodeString(""));
        }
        this.result = result;
        handler.post(new ResultDispatchTask(this));
    }

    public final synchronized void notifySuccess(T value) {
        // Iterate a copy in case one is removed during the callback.
        for (ValueCallback<T> l : new ArrayList<>(successListeners)) {
            l.accept(value);
        }
    }

    public final synchronized void notifyFailure(Throwable exception) {
        // Iterate a copy in case one is removed during the callback.
        ArrayList<ValueCallback<Throwable>> listeners = new ArrayList<>(failureListeners);
        // With no failure listeners the exception is logged instead of being lost.
        if (listeners.isEmpty()) {
            LottieLog.logError(StringDecoder.decodeString(""), exception);
            return;
        }
        for (ValueCallback<Throwable> l : listeners) {
            l.accept(exception);
        }
    }

    public class ResultFutureTask extends FutureTask<CompositionResult<T>> {
        public ResultFutureTask(Callable<CompositionResult<T>> callable) {
            super(callable);
        }

        @Override
        public void done() {
            // A cancelled task delivers nothing, so no listener hears from it.
            if (isCancelled()) {
                return;
            }

            try {
                // get() does not block here because done runs after completion. An exception
                // thrown by the callable arrives wrapped in ExecutionException and becomes a
                // failure result.
                setResult(get());
            } catch (InterruptedException | ExecutionException e) {
                // Deliver the failure as the result.
                setResult(new CompositionResult<T>(e));
            }
        }
    }
}

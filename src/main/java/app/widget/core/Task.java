/*
 * Holds the result of an asynchronous operation, with its state (completed, cancelled, result,
 * error) guarded by one lock object. A task completes at most once, through trySetResult,
 * trySetError or trySetCancelled; each of these marks it completed, wakes threads waiting on the
 * lock and runs the registered continuations. continueWith and continueWithTask queue a
 * continuation while the task is pending, or submit it to the given executor at once if the task
 * is already complete; either way they return a new task fed by a TaskCompletionSource. callAsync
 * starts a task by running a Callable on an executor.
 */
package app.widget.core;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * Represents an asynchronous operation.
 *
 * @param <TResult> 异步任务返回的值的类型
 */
public class Task<TResult> {
    public static final Executor DEFAULT_EXECUTOR = AppExecutors.INSTANCE.depthExecutor;
    public final Object lock = new Object();
    /**
     * Set once by one of the try-set methods and never cleared, so every later try-set call
     * returns false.
     */
    public boolean completed;
    public boolean cancelled;
    public TResult result;
    public Exception error;
    /**
     * Reset to false by trySetError and set to true by getError whenever an error is present.
     */
    public boolean errorObserved;
    /**
     * getError clears this handler's value and drops the reference the first time a present error
     * is read.
     */
    public ValueHolder unobservedErrorHandler;
    /**
     * New continuations are only added while completed is false under the lock, and the list is
     * set to null after its one run, so it is never used afterwards.
     */
    public List<Continuation<TResult, Void>> continuations = new ArrayList<>();

    static {
        ExecutorService cachedExecutor = AppExecutors.INSTANCE.cachedExecutor;
        Executor mainExecutor = AsyncExecutors.instance.mainExecutor;
        // Builds a task completed with null, two tasks completed with Boolean results, and,
        // through the primitive boolean constructor, one cancelled task.
        new Task<>(null);
        new Task<>(Boolean.valueOf(true));
        new Task<>(Boolean.valueOf(false));
        new Task<>(true);
    }


    /**
     * Runs the given {@code Callable} on the given {@code Executor} and returns the Task for it.
     */
    public static <TResult> Task<TResult> callAsync(final Callable<TResult> callable,
                                                    final Executor executor) {
        final TaskCompletionSource<TResult> tcs = new TaskCompletionSource<>();
        // If the executor throws instead of accepting the runnable, the returned task fails with a
        // WrappedException rather than letting the exception escape.
        try {
            executor.execute(new CallAsyncRunnable(null, tcs,
                    callable));
        } catch (Exception e) {
            tcs.setException(new WrappedException(e));
        }
        return tcs.task;
    }


    /**
     * Creates a task that completes with the result of the task returned by {@code continuation}.
     *
     * @param <TTaskResult> 目标任务的结果类型。
     * @param continuation  continuation对象，包含具体的任务逻辑。
     * @param executor      Executor对象，决定任务在哪个线程执行。
     * @param ct            CancelToken对象，用于在异步任务之间传递取消令牌。
     * @return 目标任务。
     */
    public <TTaskResult> Task<TTaskResult> continueWithTask(final Continuation<TResult, Task<TTaskResult>> continuation,
                                                            final Executor executor, final DelegateWrapper ct) {
        // 创建一个TaskCompletionSource对象，用于管理目标任务的结果。
        final TaskCompletionSource<TTaskResult> completionSource = new TaskCompletionSource<>();
        boolean completed;

        // 同步锁，确保线程安全。
        synchronized (lock) {
            // Checking completed and registering happen under one lock, which closes the race with
            // completion: either the continuation is queued before the list runs, or completed is
            // seen as true and the work is submitted below.
            completed = isCompleted();
            // 如果当前任务未完成，则将后续任务添加到任务列表中。
            if (!completed) {
                this.continuations.add(new Continuation<TResult, Void>() {
                    @Override
                    public Void continueWith(Task<TResult> task) {
                        // This runs inside runContinuations, so execute is called while this
                        // task's lock is held; an executor that runs work inline would run the
                        // continuation under that lock.
                        try {
                            // 使用指定的executor和CancelToken执行后续任务。
                            executor.execute(
                                    new CancellableTask(ct,
                                            completionSource,
                                            continuation,
                                            task
                                    ));
                        } catch (Exception e) {
                            // 如果在执行过程中发生异常，则将异常设置为任务的结果。
                            completionSource.setException(new WrappedException(e));
                        }
                        return null;
                    }
                });
            }
        }

        // 如果当前任务已完成，直接交给executor执行后续任务。
        if (completed) {
            // Submission happens outside the lock, and the continuation receives this task already
            // completed.
            try {
                executor.execute(new CancellableTask(ct,
                        completionSource,
                        continuation,
                        Task.this
                ));
            } catch (Exception e) {
                // 如果在执行过程中发生异常，则将异常设置为任务的结果。
                completionSource.setException(new WrappedException(e));
            }
        }

        // 返回目标任务。
        return completionSource.task;
    }

    /**
     * Uses the same queue-or-submit scheme as continueWithTask, but the continuation returns a
     * plain value typed as the new task's result, run through ContinueWithRunnable.
     */
    public <TContinuationResult> Task<TContinuationResult> continueWith(
            final Continuation<TResult, TContinuationResult> continuation, final Executor executor,
            final DelegateWrapper ct) {
        boolean completed;
        final TaskCompletionSource<TContinuationResult> tcs = new TaskCompletionSource<>();
        synchronized (this.lock) {
            completed = this.isCompleted();
            if (!completed) {
                this.continuations.add(new Continuation<TResult, Void>() {
                    @Override
                    public Void continueWith(Task<TResult> task) {
                        try {
                            executor.execute(new ContinueWithRunnable(ct, tcs,
                                    continuation, task));
                        } catch (Exception e) {
                            tcs.setException(new WrappedException(e));
                        }
                        return null;
                    }
                });
            }
        }

        if (completed) {
            try {
                executor.execute(new ContinueWithRunnable(ct, tcs,
                        continuation, this));
            } catch (Exception e) {
                tcs.setException(new WrappedException(e));
            }
        }

        return tcs.task;
    }


    /**
     * 获取此任务的错误（如果有的话），并将错误标记为已观察。
     */
    public Exception getError() {
        // Reading a present error counts as observing it, so the unobserved-error handler is
        // cleared and detached.
        synchronized (lock) {
            if (error != null) {
                errorObserved = true;
                if (unobservedErrorHandler != null) {
                    unobservedErrorHandler.value = null;
                    unobservedErrorHandler = null;
                }
            }

            return error;
        }
    }

    /**
     * 创建未完成的任务。
     */
    public Task() {
    }

    /**
     * Creates a task already completed with v, so continuations added later are submitted to their
     * executor at once.
     */
    public Task(final TResult v) {
        trySetResult(v);
    }

    /**
     * Passing true gives a cancelled task; passing false gives a task completed with a null
     * result.
     */
    public Task(boolean cancelled) {
        if (cancelled) {
            this.trySetCancelled();
        } else {
            this.trySetResult(null);
        }
    }

    /**
     * Sets the task completion with an exception, unless it has already been completed.
     *
     * @param error The exception to set on the task.
     * @return Returns true if successful, otherwise false.
     */
    public boolean trySetError(final Exception error) {
        synchronized (lock) { // Using synchronized block for thread safety
            // If the task has already finished, including by cancellation, this returns false and
            // leaves the stored error unchanged.
            if (completed) {
                return false;
            }

            completed = true;
            this.error = error;
            errorObserved = false; // Reset errorObserved flag
            lock.notifyAll(); // Notify all threads waiting on this lock
            // Continuations run after notifyAll while the lock is still held.
            runContinuations(); // Execute all continuations
            return true;
        }
    }

    /**
     * 如果任务尚未完成，将其标记为已完成，并附带一个结果。
     *
     * @param result 任务的结果。
     * @return 如果成功，则返回true，否则返回false。
     */
    public boolean trySetResult(final TResult result) {
        synchronized (lock) {
            if (completed) {
                return false;
            }
            completed = true;
            this.result = result;
            lock.notifyAll();
            runContinuations();
            return true;
        }
    }

    /**
     * 返回任务的结果（如果已设置）。
     */
    public TResult getResult() {
        synchronized (lock) {
            // Returns null while the task is pending, after cancellation and after an error.
            return result;
        }
    }

    /**
     * 获取此任务的取消状态。
     *
     * 如果任务已取消，返回 true，否则返回 false。
     */
    public boolean isCancelled() {
        synchronized (lock) {
            return cancelled;
        }
    }

    public boolean isCompleted() {
        synchronized (lock) {
            return completed;
        }
    }

    public boolean isFaulted() {
        synchronized (lock) {
            // This goes through getError, so asking whether the task faulted also marks any error
            // as observed.
            return getError() != null;
        }
    }

    /**
     * Calls all the continuations and clears the internal continuations.
     */
    public final void runContinuations() {
        synchronized (lock) {
            // A continuation that throws stops the loop and the exception leaves through the
            // try-set call, with checked exceptions wrapped in RuntimeException; the continuations
            // after it in the list do not run.
            for (Continuation<TResult, Void> continuation : continuations) {
                try {
                    continuation.continueWith(this);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            continuations = null;
        }
    }

    /**
     * Cancels the task if it hasn't already been completed.
     *
     * @return {@code true} if the task was cancelled, {@code false} if it was already completed.
     */
    public boolean trySetCancelled() {
        synchronized (lock) {
            if (completed) {
                return false;
            }

            completed = true;
            // Cancellation leaves both the result and the error null.
            cancelled = true;
            lock.notifyAll();
            runContinuations();
            return true;
        }
    }
}

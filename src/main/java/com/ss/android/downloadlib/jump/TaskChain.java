/*
 * Links steps into a chain where each node knows its predecessor and successor; execute finds the
 * head from any node and runs it on a shared cached thread pool. Each step's result is posted to
 * the main looper, where the next step runs and in turn posts its own result, so only the first
 * step runs off the main thread. Only the head has a stored input; every later step receives its
 * predecessor's output.
 */
package com.ss.android.downloadlib.jump;

import android.os.Handler;
import android.os.Looper;

import com.ss.android.socialbase.downloader.thread.NamedThreadFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A short chain of steps: the first one (a request, a download) runs off the main thread, each
 * following one gets the result before it on the main thread (to show it or act on it).
 */
public class TaskChain<I, O> {

    private static final ExecutorService WORKER = Executors.newCachedThreadPool(new NamedThreadFactory(TaskChain.class.getName()));
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Callback2<I, O> step;
    private final TaskChain<?, I> previous;
    private I input;
    private TaskChain<O, ?> next;

    private TaskChain(Callback2<I, O> step, TaskChain<?, I> previous) {
        this.step = step;
        this.previous = previous;
    }

    public static <I, O> TaskChain<I, O> create(Callback2<I, O> step, I input) {
        TaskChain<I, O> chain = new TaskChain<>(step, null);
        chain.input = input;
        return chain;
    }

    public <R> TaskChain<O, R> then(Callback2<O, R> nextStep) {
        TaskChain<O, R> chain = new TaskChain<>(nextStep, this);
        // A second then on the same node replaces the earlier successor, so a chain has no
        // branches.
        this.next = chain;
        return chain;
    }

    /** Starts the chain from its first step. */
    public void execute() {
        TaskChain<?, ?> head = this;
        while (head.previous != null) {
            head = head.previous;
        }
        final TaskChain<?, ?> first = head;
        WORKER.execute(new Runnable() {
            @Override
            public void run() {
                first.start();
            }
        });
    }

    private void start() {
        runWith(input);
    }

    private void runWith(I value) {
        // An exception thrown by a step is not caught here, and the rest of the chain does not
        // run.
        final O result = step.call(value);
        final TaskChain<O, ?> following = next;
        if (following != null) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    following.runWith(result);
                }
            });
        }
    }

    public interface Callback2<I, O> {
        O call(I input);
    }
}

/*
 * Tests TaskChain. create takes a first Callback2 and its input, then adds a step that receives
 * the first step's result, and execute starts the chain. The first step runs off the main thread,
 * and the second runs on the main looper. Robolectric runs the main looper only when it is idled,
 * so the test waits for the first step and then idles the looper until the result arrives.
 */
package com.ss.android.downloadlib.jump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** The compliance check / icon load chain: first step off the main thread, its result handed on there. */
@RunWith(RobolectricTestRunner.class)
public class TaskChainTest {

    @Test
    public void firstStepRunsInTheBackgroundAndTheNextGetsItsResultOnTheMainThread() throws Exception {
        final AtomicReference<Thread> firstThread = new AtomicReference<>();
        final AtomicReference<Thread> secondThread = new AtomicReference<>();
        // Atomic references carry values from the worker and main threads back to the test.
        final AtomicReference<Integer> received = new AtomicReference<>();
        final CountDownLatch firstDone = new CountDownLatch(1);

        TaskChain.create(new TaskChain.Callback2<String, Integer>() {
            @Override
            public Integer call(String input) {
                firstThread.set(Thread.currentThread());
                firstDone.countDown();
                // "check-url" is 9 characters long, so the second step must receive 9.
                return input.length();
            }
        }, "check-url").then(new TaskChain.Callback2<Integer, Object>() {
            @Override
            public Object call(Integer length) {
                secondThread.set(Thread.currentThread());
                received.set(length);
                return null;
            }
        }).execute();

        // Waits up to 5 seconds for the first step on the background thread.
        firstDone.await(5, TimeUnit.SECONDS);
        // Polls up to 50 times, 20 ms apart, about one second in all, idling the looper each time,
        // because the result may be posted after an earlier idle.
        for (int i = 0; i < 50 && received.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(Integer.valueOf(9), received.get());
        assertNotSame(Looper.getMainLooper().getThread(), firstThread.get());
        assertSame(Looper.getMainLooper().getThread(), secondThread.get());
    }
}

/*
 * Tests EventBus delivery and registration. A posted StatusEvent reaches the topic's subscriber,
 * sets its status and triggers onActive, and then the event's callback runs. An event for a topic
 * with no listeners is not delivered and its callback does not run. addListener called from four
 * threads at once keeps every key. Delivery may happen off the test thread, so the first test
 * waits on latches rather than asserting right after post.
 */
package app.widget.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventBusTest {

    static class Subscriber extends EventSubscriber {
        /**
         * Counted down in onActive so the test can wait for delivery on whichever thread performs
         * it.
         */
        final CountDownLatch active = new CountDownLatch(1);
        int inactiveCalls;

        @Override
        public void onActive() {
            active.countDown();
        }

        @Override
        public void onInactive() {
            inactiveCalls++;
        }
    }

    @Test
    public void postedStatusReachesTheTopicsSubscriberThenRunsItsCallback() throws Exception {
        EventBus bus = new EventBus();
        Subscriber subscriber = new Subscriber();
        bus.addListener("topic", subscriber);
        CountDownLatch done = new CountDownLatch(1);
        StatusEvent event = new StatusEvent("topic", StatusEvent.Status.ACTIVE);
        event.callback = done::countDown;

        bus.post(event);

        // Each wait is capped at five seconds, so a lost event fails the test instead of hanging
        // it.
        assertTrue(subscriber.active.await(5, TimeUnit.SECONDS));
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(StatusEvent.Status.ACTIVE, subscriber.status);
        assertEquals(0, subscriber.inactiveCalls);
    }

    @Test
    public void topicWithoutSubscribersIsNotDelivered() {
        EventBus bus = new EventBus();
        boolean[] ran = {false};
        EventMessage event = new EventMessage("nobody");
        event.callback = () -> ran[0] = true;

        // deliver returns false for a key with no listeners, and the flag shows the callback is
        // skipped as well.
        assertFalse(bus.deliver(event));
        assertFalse(ran[0]);
    }

    @Test
    public void listenersAddedFromSeveralThreadsAreAllKept() throws Exception {
        final EventBus bus = new EventBus();
        Thread[] threads = new Thread[4];
        for (int t = 0; t < threads.length; t++) {
            // Each thread gets its own 5,000 keys: thread 0 uses topic0 to topic4999 and thread 3
            // uses topic15000 to topic19999. No key repeats, so 4 × 5,000 = 20,000 entries are
            // expected.
            final int first = t * 5000;
            threads[t] = new Thread(() -> {
                for (int i = first; i < first + 5000; i++) {
                    bus.addListener("topic" + i, new Subscriber());
                }
            });
            threads[t].start();
        }
        for (Thread thread : threads) {
            // join ensures every thread's additions are finished and visible before the map size
            // is read.
            thread.join();
        }

        assertEquals(20000, bus.listenersByKey.size());
    }
}

/*
 * Checks that ExclusiveTaskQueue keeps only one item active: the first item enqueued becomes
 * active at once, later ones wait, and removing the active item activates the next.
 */
package com.kwad.components.core.queue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ExclusiveTaskQueueTest {

    @Test
    public void dequeueOfActiveItemActivatesTheNextOne() {
        ExclusiveTaskQueue queue = new ExclusiveTaskQueue();
        int[] activated = new int[1];
        ExclusiveTaskQueue.QueueItem first = new ExclusiveTaskQueue.QueueItem(() -> activated[0]++);
        ExclusiveTaskQueue.QueueItem second = new ExclusiveTaskQueue.QueueItem(() -> activated[0]++);

        queue.enqueue(first);
        queue.enqueue(second);
        assertTrue(ExclusiveTaskQueue.isActive(first));
        assertFalse(ExclusiveTaskQueue.isActive(second));

        queue.dequeue(first);
        assertTrue(ExclusiveTaskQueue.isActive(second));
        // Both runnables bump the same counter, so across both activations exactly one callback
        // has run.
        assertEquals(1, activated[0]);
    }
}

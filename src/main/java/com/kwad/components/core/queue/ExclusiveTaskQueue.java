/*
 * Lets one item at a time hold the active slot. An item enqueued while the slot is free becomes
 * active at once, and later items wait in insertion order. dequeue removes an item and, if the
 * slot is then free, activates the head of the queue and calls its onActivated. The queue-level
 * mActive flag tracks whether the slot is taken, and getInstance returns one shared instance.
 */
package com.kwad.components.core.queue;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ExclusiveTaskQueue {
    public CopyOnWriteArrayList<QueueItem> mQueue
            = new CopyOnWriteArrayList<>();
    public volatile boolean mActive;

    public static final class QueueItem {
        public final ActivationListener mCallback;
        public boolean mActive;

        public QueueItem(ActivationListener activationListener) {
            mCallback = activationListener;
        }

        /**
         * 仅供外部类访问字段使用，不作其他用途
         */
        public static ActivationListener getCallback(QueueItem item) {
            return item.mCallback;
        }
    }

    public interface ActivationListener {
        void onActivated();
    }

    public static boolean isActive(QueueItem item) {
        if (item == null) {
            // item为空时视为可用
            return true;
        }
        return item.mActive;
    }

    private static final class InstanceHolder {
        private static final ExclusiveTaskQueue INSTANCE = new ExclusiveTaskQueue();
    }

    public static ExclusiveTaskQueue getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public final void enqueue(QueueItem item) {
        // A repeated enqueue of the same item is ignored, so an item is listed at most once.
        if (mQueue.contains(item)) {
            return;
        }
        // An item that takes a free slot here gets no onActivated call; only items promoted in
        // dequeue are notified.
        if (!mActive) {
            mActive = true;
            item.mActive = true;
        }
        mQueue.add(item);
    }

    public final void dequeue(QueueItem item) {
        if (item == null) {
            return;
        }
        if (item.mActive) {
            item.mActive = false;
            mActive = false;
        }
        mQueue.remove(item);
        if (mQueue.size() == 0) {
            return;
        }

        if (mActive) {
            return;
        }
        mQueue.get(0).mActive = true;
        mActive = true;
        QueueItem.getCallback(mQueue.get(0)).onActivated();
    }
}

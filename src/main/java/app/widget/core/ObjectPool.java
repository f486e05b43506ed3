/*
 * Recycles Poolable objects through a queue of at most 20. acquire reuses a queued object or
 * creates a new one, and release queues the object again.
 */
package app.widget.core;

import com.bumptech.glide.util.Util;

import java.util.Queue;

public abstract class ObjectPool<T extends Poolable> {
    public final Queue<T> pool = Util.createQueue(20);

    public abstract T create();

    public void release(T t) {
        // When 20 objects are already queued, the released object is dropped rather than queued.
        if (this.pool.size() < 20) {
            this.pool.offer(t);
        }
    }

    public T acquire() {
        T poll = this.pool.poll();
        return poll == null ? (T) create() : poll;
    }
}

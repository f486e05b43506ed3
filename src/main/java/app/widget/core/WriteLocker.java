/*
 * Each key maps to a ReentrantLock plus a count of threads holding it or waiting for it; every
 * acquire must be paired with a release of the same key.
 */
package app.widget.core;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/** One lock per cache key, so that only one thread writes a key's file at a time; a key's lock is dropped when no thread holds it. */
public final class WriteLocker {
    private final Map<String, WriteLock> locks = new HashMap<>();

    public void acquire(String safeKey) {
        WriteLock writeLock;
        synchronized (this) {
            writeLock = locks.get(safeKey);
            if (writeLock == null) {
                writeLock = new WriteLock();
                locks.put(safeKey, writeLock);
            }
            // The count rises inside the monitor before waiting, so a release in the meantime
            // cannot drop the entry this thread is about to lock.
            writeLock.interestedThreads++;
        }
        // Locking outside the monitor means a wait on one key never stalls callers of other keys.
        writeLock.lock.lock();
    }

    public void release(String safeKey) {
        WriteLock writeLock;
        synchronized (this) {
            writeLock = locks.get(safeKey);
            if (writeLock == null || writeLock.interestedThreads < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey);
            }
            writeLock.interestedThreads--;
            // Example: A acquires (count 1), B waits (count 2), A releases (count 1) and B runs;
            // B's release reaches 0 and removes the entry, so the next acquire makes a fresh lock.
            if (writeLock.interestedThreads == 0) {
                locks.remove(safeKey);
            }
        }
        writeLock.lock.unlock();
    }

    private static final class WriteLock {
        final Lock lock = new ReentrantLock();
        int interestedThreads;
    }
}

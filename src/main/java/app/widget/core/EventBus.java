/*
 * Dispatches events to listeners registered under string keys. post hands each event to a thread
 * pool, whose task runs deliver. deliver finds the listeners for the event's key, copies them
 * under a lock on the interned key, and updates each listener's status for StatusEvent messages.
 * It then runs the event's callback. addListener creates per-key lists lazily with the same
 * interned-key lock, so readers and writers of one key share a monitor.
 */
package app.widget.core;

import java.util.LinkedList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * 事件总线
 */
public class EventBus {

    /**
     * Events run on this pool rather than on the posting thread, so post returns before any
     * listener is notified.
     */
    public final Executor executor = CommonUtils
        .createThreadPool(10, StringDecoder.decode(""));

    /**
     * The map itself is concurrent, but each LinkedList is not. Every access to a list's contents
     * therefore holds the lock on the interned key string.
     */
    public final ConcurrentHashMap<String, LinkedList<EventBusListener>> listenersByKey = new ConcurrentHashMap<>();

    public void post(final EventMessage event) {
        if (DownloadLogger.enabled) {
            DownloadLogger.d(this, StringDecoder.decode(""), event.key);
        }

        if (event == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        // The boolean from deliver is discarded, so a post for a key with no listeners fails
        // silently.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                deliver(event);
            }
        });
    }

    public boolean deliver(EventMessage tb) {
        if (DownloadLogger.enabled) {
            DownloadLogger.d(this, StringDecoder.decode(""), tb.key);
        }

        if (tb == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        String key = tb.key;

        // The lock-free lookup is the fast path. The recheck under the lock catches a list that
        // addListener is creating at that moment. With no list, deliver returns false and the
        // event's callback does not run.
        LinkedList<EventBusListener> listeners = listenersByKey.get(key);

        if (listeners == null) {
            synchronized (key.intern()) {
                listeners = listenersByKey.get(key);
                if (listeners == null) {
                    if (DownloadLogger.enabled) {
                        DownloadLogger.w(this, StringDecoder.decode(""), key);
                    }
                    return false;
                }
            }
        }

        // For-each loop uses iterators behind the scenes. To avoid concurrent modification
        // make a copy and iterate over it.
        Object[] copy;
        // Copying under the lock lets listeners be added during delivery without breaking
        // iteration. A listener added after the copy misses this event.
        synchronized (key.intern()) {
            copy = listeners.toArray();
        }
        for (Object o : copy) {
            if (o != null) {
                // Entries must be EventSubscriber instances, or the cast throws.
                EventSubscriber listener = (EventSubscriber) o;
                // Only StatusEvent changes listeners: ACTIVE calls onActive and any other status
                // calls onInactive. Other event types still reach the callback step.
                if (tb instanceof StatusEvent) {
                    listener.status = ((StatusEvent) tb).status;
                    if (listener.status == StatusEvent.Status.ACTIVE) {
                        listener.onActive();
                    } else {
                        listener.onInactive();
                    }
                }
            }
        }
        // The callback runs once, after all listeners, on the pool thread that delivered the
        // event.
        if (tb.callback != null) {
            tb.callback.run();
        }

        return true;
    }

    /**
     * 添加订阅
     * @param key topic
     * @param listener callback that accept message
     * @return subscribe result true or false
     */
    public boolean addListener(String key, EventBusListener listener) {
        if (DownloadLogger.enabled) {
            DownloadLogger.d(this, StringDecoder.decode(""), key);
        }

        if (listener == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        LinkedList<EventBusListener> listeners = listenersByKey.get(key);

        if (listeners == null) {
            synchronized (key.intern()) {
                listeners = listenersByKey.get(key);

                // The recheck stops two threads that both saw null from each putting their own
                // list, which would lose one thread's listener.
                if (listeners == null) { // Double Check
                    listeners = new LinkedList<>();
                    listenersByKey.put(key, listeners);
                }
            }
        }

        synchronized (key.intern()) {
            // No duplicate check is made, so adding the same listener twice makes it notified
            // twice per event.
            return listeners.add(listener);
        }
    }
}

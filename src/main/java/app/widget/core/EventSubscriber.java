/*
 * Base for bus subscribers: holds the last delivered status and declares the active and inactive
 * callbacks that subclasses implement.
 */
package app.widget.core;

/**
 * A subscriber of the {@link EventBus}: keeps the last status delivered to it and is told when its
 * topic becomes active or inactive.
 */
public abstract class EventSubscriber extends EventBusListener {
    public StatusEvent.Status status;

    public abstract void onActive();

    public abstract void onInactive();
}

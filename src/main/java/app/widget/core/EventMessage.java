/*
 * Pairs a topic key with an optional callback that runs after delivery.
 */
package app.widget.core;

/**
 * A message posted on the {@link EventBus}: the topic it goes to, and what runs once it is delivered.
 */
public class EventMessage {
    public final String key;
    public Runnable callback;

    public EventMessage(String key) {
        this.key = key;
    }
}

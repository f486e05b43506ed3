package app.widget.core;

/**
 * What the {@link EventBus} keeps for each topic.
 */
public abstract class EventBusListener {
}

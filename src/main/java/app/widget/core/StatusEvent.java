/*
 * An EventMessage for a topic key, carrying whether that topic is now active.
 */
package app.widget.core;

/**
 * A message telling the subscribers of a topic whether it is now active.
 */
public class StatusEvent extends EventMessage {
    public enum Status {
        ACTIVE, INACTIVE
    }

    public final Status status;

    public StatusEvent(String key, Status status) {
        super(key);
        this.status = status;
    }
}

/*
 * Holds the logger a deferred call was made on and that call's arguments.
 */
package app.widget.core;

/** A log call made before LoggerFactory had bound its loggers, kept to be replayed. */
public class Event {
    public DelegatingLogger logger;
    public Object[] args;
}

package app.widget.core;

/** A log call made before LoggerFactory had bound its loggers, kept to be replayed. */
public class Event {
    public LogLevel level;
    public DelegatingLogger logger;
    public String message;
    public Object[] args;
    public Throwable throwable;
    public long timeStamp;
    public String threadName;
}

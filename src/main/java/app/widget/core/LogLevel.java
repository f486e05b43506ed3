package app.widget.core;

/**
 * The level of a log call QueueLogger keeps.
 */
public enum LogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR
}

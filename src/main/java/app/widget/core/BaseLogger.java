/*
 * Gives named loggers empty level methods and routes the AppLogger calls onto them, so a subclass
 * overrides only the levels it writes and inherits no-ops for the rest.
 */
package app.widget.core;

import java.io.Serializable;

/**
 * The base of the named loggers (AndroidLogger, NoOpLogger): the app's log calls land on the
 * level methods, which log nothing unless a logger overrides them.
 */
public abstract class BaseLogger implements AppLogger, Serializable {

    /**
     * Public and unset by this class; getName returns null until a subclass or caller sets it.
     */
    public String name;

    public String getName() {
        return name;
    }

    /**
     * Every level method is empty; a logger that overrides none of them drops all messages.
     */
    public void trace(String msg) {
    }

    public void debug(String msg) {
    }

    public void debug(String format, Object arg) {
    }

    public void debug(String format, Object arg1, Object arg2) {
    }

    public void debug(String msg, Throwable t) {
    }

    public void info(String msg) {
    }

    public void info(String format, Object arg) {
    }

    public void info(String format, Object arg1, Object arg2) {
    }

    public void warn(String msg) {
    }

    public void warn(String msg, Throwable t) {
    }

    public void warn(String format, Object arg) {
    }

    public void warn(String format, Object arg1, Object arg2) {
    }

    public void error(String msg) {
    }

    public void error(String msg, Throwable t) {
    }

    /**
     * Each AppLogger call is forwarded to the level method with the same arguments, so overriding
     * info alone also covers logInfo.
     */
    @Override
    public void logInfo(String message) {
        info(message);
    }

    @Override
    public void logInfoArg(String format, Object arg) {
        info(format, arg);
    }

    @Override
    public void logInfoArgs(String format, Object arg1, Object arg2) {
        info(format, arg1, arg2);
    }

    /**
     * Errors carrying a throwable go to error(String, Throwable).
     */
    @Override
    public void logErrorWith(String message, Throwable throwable) {
        error(message, throwable);
    }

    @Override
    public void logWarn(String message) {
        warn(message);
    }

    @Override
    public void logWarnWith(String message, Throwable throwable) {
        warn(message, throwable);
    }

    @Override
    public void logDebug(String message) {
        debug(message);
    }

    /**
     * The verbose level maps onto trace, the finest level here.
     */
    @Override
    public void logVerbose(String message) {
        trace(message);
    }
}

/*
 * Sends each log call out to a registry of LogSink instances, holding at most one sink per
 * concrete class, with a DefaultLogger registered when the class loads. Every access to the
 * registry locks LogSink.class, so registration, lookup and dispatch never interleave.
 */
package app.widget.core;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LogManager {

    public static final List<LogSink> loggers = new ArrayList<>();
    public static final DefaultLogger defaultLogger;

    /**
     * Matches the exact runtime class, not subclasses, and returns null when no sink of that class
     * is registered.
     */
    public static <T extends LogSink> T getLogger(Class<T> cls) {
        synchronized (LogSink.class) {
            for (LogSink logger2 : loggers) {
                if (logger2.getClass().equals(cls)) {
                    return cls.cast(logger2);
                }
            }
            return null;
        }
    }

    /**
     * Arguments are applied with String.format only when some are given. If formatting throws, the
     * message is passed through MessageBuilder instead of failing the call. Each sink then filters
     * the message with its own isLoggable.
     */
    public static void log(int priority, String tag, @Nullable Throwable throwable, String message, Object... args) {
        String formatted;
        try {
            if (args != null && args.length > 0) {
                message = String.format(message, args);
            }
            formatted = message;
        } catch (Exception e) {
            formatted = MessageBuilder.build("", MessageBuilder.builder(message));
        }
        synchronized (LogSink.class) {
            for (LogSink logger2 : loggers) {
                if (logger2.isLoggable(priority, tag)) {
                    logger2.log(priority, tag, formatted, throwable);
                }
            }
        }
    }

    /**
     * Null is ignored, and a sink whose class is already registered is dropped, so the first
     * instance of each class wins.
     */
    public static void addLogger(LogSink logger2) {
        if (logger2 != null) {
            synchronized (LogSink.class) {
                Iterator<LogSink> it = loggers.iterator();
                boolean found = false;
                while (true) {
                    if (it.hasNext()) {
                        if (it.next().getClass().equals(logger2.getClass())) {
                            found = true;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                if (!found) {
                    loggers.add(logger2);
                }
            }
        }
    }

    /**
     * debug passes priority 3 and info passes priority 4; each sink compares these numbers in
     * isLoggable.
     */
    public static void debug(String tag, String message, Object... args) {
        log(3, tag, null, message, args);
    }

    public static void info(String tag, String message, Object... args) {
        log(4, tag, null, message, args);
    }

    static {
        DefaultLogger logger = new DefaultLogger();
        defaultLogger = logger;
        loggers.add(logger);
    }
}

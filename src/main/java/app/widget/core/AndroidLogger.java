/*
 * Sends BaseLogger output to logcat under the logger's name as tag. Every level method goes
 * through logWithLevel, and the format variants go through MessageFormatter; all output is written
 * by printLog. A message is dropped whenever Log.isLoggable reports its level disabled for that
 * tag.
 */
package app.widget.core;

import android.util.Log;

public class AndroidLogger extends BaseLogger {
    public static final long serialVersionUID = -1227274521521287937L;

    public AndroidLogger(String name) {
        this.name = name;
    }

    @Override
    public void debug(String msg) {
        logWithLevel(Log.DEBUG, msg, null);
    }

    @Override
    public void info(String msg) {
        logWithLevel(Log.INFO, msg, null);
    }

    @Override
    public void warn(String msg) {
        logWithLevel(Log.WARN, msg, null);
    }

    @Override
    public void error(String msg) {
        logWithLevel(Log.ERROR, msg, null);
    }

    @Override
    public void error(String msg, Throwable t) {
        logWithLevel(Log.ERROR, msg, t);
    }

    @Override
    public void warn(String msg, Throwable t) {
        logWithLevel(Log.WARN, msg, t);
    }

    @Override
    public void warn(String format, Object arg) {
        Object[] argArray = {arg};
        // The loggability check comes before formatting, so a disabled WARN call skips the
        // MessageFormatter work; any cause the formatter extracts is printed like an explicit
        // Throwable.
        if (Log.isLoggable(name, Log.WARN)) {
            LogRecord ft = MessageFormatter.format(format, argArray);
            printLog(Log.WARN, ft.message, ft.cause);
        }
    }

    @Override
    public void warn(String format, Object arg1, Object arg2) {
        Object[] argArray = {arg1, arg2};
        if (Log.isLoggable(name, Log.WARN)) {
            LogRecord ft = MessageFormatter.format(format, argArray);
            printLog(Log.WARN, ft.message, ft.cause);
        }
    }

    public final void logWithLevel(int level, String msg, Throwable t) {
        if (Log.isLoggable(name, level)) {
            printLog(level, msg, t);
        }
    }

    public final void printLog(int level, String msg, Throwable t) {
        // The stack trace is appended after a newline, so the message and the trace go out as one
        // println entry.
        if (t != null) {
            msg += "\n" + Log.getStackTraceString(t);
        }
        Log.println(level, name, msg);
    }
}

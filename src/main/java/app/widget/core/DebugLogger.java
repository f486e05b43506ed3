/*
 * A static front for AppLog2: debug and error lines pass straight through, and a tagged line is
 * the tag glued to the message with no separator.
 */
package app.widget.core;

/**
 * 支付模块的调试日志，写到应用日志里。
 */
public final class DebugLogger {

    public static void writeLog(String msg) {
        AppLog2.logDebug(msg);
    }

    public static void logError(String msg) {
        AppLog2.logError(msg);
    }

    public static void writeTaggedLog(String tag, String msg) {
        AppLog2.logDebug(tag + msg);
    }
}

/*
 * Thin wrapper over android.util.Log. Every call checks the static switch, derives a tag and
 * formats the message. The named aliases only forward to the four level methods d, i, w and e.
 */
package app.widget.core;

import android.util.Log;

/**
 * Log of the download code: writes only while {@link #enabled} is set (AppInit sets it from the debug
 * marker file). Each entry is tagged by its caller's class and formatted with its arguments.
 */
public class DownloadLogger {

    public static boolean enabled;

    /**
     * A String caller is used as the tag itself; any other non-null object gives its class's
     * simple name.
     */
    public static String tagOf(Object caller) {
        return caller instanceof String ? (String) caller : caller == null ? StringDecoder.decode("") : caller.getClass().getSimpleName();
    }

    public static String format(String msg, Object... args) {
        // Without arguments the message goes out untouched, so a literal percent sign, as in "done
        // 50%", is logged as written. With arguments it passes through String.format, and its
        // placeholders must match them.
        return args == null || args.length == 0 ? msg : String.format(msg, args);
    }

    public static void d(Object caller, String msg, Object... args) {
        // The switch is checked before the tag and format are built, so disabled logging does no
        // formatting work.
        if (enabled) {
            Log.d(tagOf(caller), format(msg, args));
        }
    }

    public static void i(Object caller, String msg, Object... args) {
        if (enabled) {
            Log.i(tagOf(caller), format(msg, args));
        }
    }

    public static void w(Object caller, String msg, Object... args) {
        if (enabled) {
            Log.w(tagOf(caller), format(msg, args));
        }
    }

    public static void e(Object caller, String msg, Object... args) {
        if (enabled) {
            Log.e(tagOf(caller), format(msg, args));
        }
    }

    public static void debug(Object caller, String msg, Object... args) {
        d(caller, msg, args);
    }

    public static void info(Object caller, String msg, Object... args) {
        i(caller, msg, args);
    }

    public static void error(Object caller, String msg, Object... args) {
        e(caller, msg, args);
    }

    public static void logDebug(Object caller, String msg, Object... args) {
        d(caller, msg, args);
    }

    public static void logWarn(Object caller, String msg, Object... args) {
        w(caller, msg, args);
    }

    public static void logError(Object caller, String msg, Object... args) {
        e(caller, msg, args);
    }
}

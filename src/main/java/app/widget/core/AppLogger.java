/*
 * Logging contract with info, warning, error, debug and verbose levels, some taking format
 * arguments or a throwable.
 */
package app.widget.core;

public interface AppLogger {
    /**
     * Interface constant whose initializer runs initialize() once, when the interface is
     * initialized; its value is always true.
     */
    boolean initialized = initialize();

    static boolean initialize() {
        StringDecoder.decode("");
        return true;
    }

    void logInfo(String message);

    void logInfoArg(String format, Object arg);

    void logInfoArgs(String format, Object arg1, Object arg2);

    void logErrorWith(String message, Throwable throwable);

    void logWarn(String message);

    void logWarnWith(String message, Throwable throwable);

    void logDebug(String message);

    void logVerbose(String message);
}

package app.widget.core;

import android.util.Log;

/**
 * 日志输出工具。
 */
public class AppLog3 {
    public static AdLoadSignal logger = new OnceWarningLogger();

    public static void logDebug(String msg) {
        if (DebugSwitch.enabled) {
            Log.d(StringDecoder.decode(""), msg, null);
        }
    }

    public static void logInfo(String logInfo) {
        ((OnceWarningLogger) logger).logWarningOnce(logInfo, null);
    }

    public static void logError(String errorLog, Throwable error) {
        ((OnceWarningLogger) logger).logWarningOnce(errorLog, error);
    }
}

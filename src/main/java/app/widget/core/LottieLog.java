/*
 * Routes messages to Android's log. Debug lines go to Log.d only when L.DBG is on, and both info
 * and error lines go to the LogcatLogger's warning output.
 */
package app.widget.core;

import android.util.Log;

import com.airbnb.lottie.L;
import com.airbnb.lottie.LottieLogger;
import com.airbnb.lottie.utils.LogcatLogger;

/**
 * 日志输出工具。
 */
public class LottieLog {
    /**
     * This field is static and replaceable, but logInfo and logError cast it to LogcatLogger, so
     * it must stay that type.
     */
    public static LottieLogger logger = new LogcatLogger();

    public static void logDebug(String msg) {
        if (L.DBG) {
            Log.d(StringDecoder.decode(""), msg, null);
        }
    }

    public static void logInfo(String logInfo) {
        ((LogcatLogger) logger).warning(logInfo, null);
    }

    public static void logError(String errorLog, Throwable error) {
        ((LogcatLogger) logger).warning(errorLog, error);
    }
}

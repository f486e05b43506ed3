/*
 * Static helpers that send messages to Logcat under one tag, each prefixed with the calling
 * thread's name, and only while the debug flag is on.
 */
package app.widget.core;

import android.os.Environment;
import android.util.Log;

import java.io.File;

/**
 * Log of the ad SDK layer: writes only when the debug marker file exists on external storage.
 * The tag is set by {@link AppInitializer} when the SDK starts.
 */
public class SdkLogger {

    public static String tag = StringDecoder.decode("");
    public static boolean debugEnabled;

    static {
        // The marker is checked once, when the class loads. Any exception, such as storage being
        // unreadable, counts as no marker, and creating the file later has no effect until the
        // process restarts.
        boolean markerExists;
        try {
            markerExists = new File(Environment.getExternalStorageDirectory(), StringDecoder.decode("")).isFile();
        } catch (Exception e) {
            markerExists = false;
        }
        debugEnabled = markerExists;
    }

    public static String formatMessage(Object message) {
        return Thread.currentThread().getName() + StringDecoder.decode(" ") + message;
    }

    public static void logDebug(String msg) {
        // The flag is checked before formatting, so nothing is built while logging is off.
        if (debugEnabled) {
            Log.d(tag, formatMessage(msg));
        }
    }

    public static void logInfo(String msg) {
        if (debugEnabled) {
            Log.i(tag, formatMessage(msg));
        }
    }

    public static void logWarn(String msg) {
        if (debugEnabled) {
            Log.w(tag, formatMessage(msg));
        }
    }

    public static void logError(String msg) {
        if (debugEnabled) {
            Log.e(tag, formatMessage(msg));
        }
    }
}

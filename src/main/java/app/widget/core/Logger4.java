/*
 * Static logging gate. A static initializer turns output on only when a marker file exists on
 * external storage, and the three methods write to logcat only while that flag is set.
 */
package app.widget.core;

import android.os.Environment;
import android.util.Log;

import java.io.File;

public class Logger4 {

    public static String TAG = StringDecryptor.decode(StringDecoder.decode(""));
    /**
     * Public and non-final, so other code can change it after the class loads.
     */
    public static boolean debugEnabled;

    public static void logError(String str) {
        DebugLog2.isDebug();
        if (debugEnabled) {
            Log.e(Logger4.TAG, str);
        }
    }

    public static void logInfo(String str) {
        if (debugEnabled) {
            Log.i(Logger4.TAG, str);
        }
    }

    /**
     * Unlike the tag-less methods, this takes the message first and the tag second.
     */
    public static void e(String message, String tag) {
        if (debugEnabled) {
            Log.e(tag, message);
        }
    }

    // Logging is enabled only when a marker file exists on external storage
    static {
        boolean markerExists;
        try {
            markerExists = new File(Environment.getExternalStorageDirectory(), StringDecryptor.decode(StringDecoder.decode(""))).exists();
        } catch (Exception e) {
            // Any failure, such as being denied storage access, leaves logging off.
            markerExists = false;
        }
        debugEnabled = markerExists;
    }
}

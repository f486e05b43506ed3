/*
 * Static debug logging helpers, all gated by a switch read once from whether a flag file exists in
 * external storage. Plain methods log one line under a fixed tag. The chunked methods split long
 * text into pieces of maxChunkLength characters so each piece fits in a single log record. The
 * warn and info variants add a decoded prefix and route through the chunking logic. logLine,
 * logMessage and debug all delegate to log.
 */
package app.widget.core;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;

public class AppLog2 {
    public static final String TAG = StringDecoder.decode("");
    public static final String INFO_TAG = StringDecoder.decode("");
    public static final String WARN_TAG;
    public static boolean enabled;
    public static int maxChunkLength;

    static {
        StringDecoder.decode("");
        WARN_TAG = StringDecoder.decode("");
        // Evaluated once when the class loads, so creating or deleting the flag file afterwards
        // has no effect until the process restarts.
        enabled = hasDebugFlagFile();
        // Chunk size in characters, read on each call, so changing it affects later chunked calls.
        maxChunkLength = 3000;
    }

    public static void logDebugPrefixed(String str) {
        if (enabled) {
            Log.d(TAG, StringDecoder.decode("") + str);
        }
    }

    public static void logDebug(String str) {
        if (enabled) {
            Log.d(TAG, StringDecoder.decode("") + str);
        }
    }

    // Long messages are split into parts of maxChunkLength, at most 100 of them.
    public static void logDebugChunked(String str, String str2) {
        String substring;
        int length = str2.length();
        // i is the exclusive end of the current chunk and i2 its start. For 7000 characters at
        // size 3000, chunks 0-3000 and 3000-6000 are logged with tags suffixed 0 and 1, then i
        // becomes 9000 and the loop ends.
        int i = maxChunkLength;
        int i2 = 0;
        for (int i3 = 0; i3 < 100 && length > i; i3++) {
            if (str2.length() >= i) {
                substring = str2.substring(i2, i);
            } else {
                substring = str2.substring(i2, str2.length());
            }
            Log.d(str + i3, substring);
            i2 = i;
            i += maxChunkLength;
        }
        // Logs the tail under the unsuffixed tag (6000-7000 in the example); a message of 3000 or
        // fewer characters skips the loop and is logged whole here. If the loop stops at 100
        // chunks with text still left, length exceeds i and this tail is not logged.
        if (length <= i) {
            Log.d(str, str2.substring(i2, length));
        }
    }

    public static void logWarnTagged(String str, String str2) {
        // Skips logging when either the tag or the message is null or empty, as well as when
        // logging is disabled.
        if (enabled && !TextUtils.isEmpty(str) && !TextUtils.isEmpty(str2)) {
            logDebugChunked(str, StringDecoder.decode("") + str2);
        }
    }

    public static void logWarn(String str) {
        if (enabled) {
            logDebugChunked(WARN_TAG, StringDecoder.decode("") + str);
        }
    }

    public static void logInfo(String str) {
        if (enabled) {
            Log.i(TAG, StringDecoder.decode("") + str);
        }
    }

    public static void logInfoChunked(String str) {
        String substring;
        if (enabled) {
            String msg = MessageBuilder.concat("", new StringBuilder(), str);
            int length = msg.length();
            int i = maxChunkLength;
            int i2 = 0;
            for (int i3 = 0; i3 < 100 && length > i; i3++) {
                if (msg.length() >= i) {
                    substring = msg.substring(i2, i);
                } else {
                    substring = msg.substring(i2, msg.length());
                }
                Log.i(INFO_TAG + i3, substring);
                i2 = i;
                i += maxChunkLength;
            }
            if (length <= i) {
                Log.i(INFO_TAG, msg.substring(i2, length));
            }
        }
    }

    public static void logErrorChunked(String str, String str2) {
        if (enabled) {
            String sb = MessageBuilder.concat("", new StringBuilder(), str2);
            int length = sb.length();
            int i = maxChunkLength;
            int i2 = 0;
            // Same chunking as logDebugChunked but at error level, always slicing up to i because
            // the loop runs only while the text extends past i.
            for (int i3 = 0; i3 < 100 && length > i; i3++) {
                Log.e(str + i3, sb.substring(i2, i));
                i2 = i;
                i += maxChunkLength;
            }
            if (length <= i) {
                Log.e(str, sb.substring(i2, length));
            }
        }
    }

    public static void log(String str) {
        if (enabled) {
            Log.d(TAG, str);
        }
    }

    public static void logLine(String str) {
        log(str);
    }

    public static void logMessage(String str) {
        log(str);
    }

    public static void debug(String str) {
        log(str);
    }

    public static void logVerbose(String str) {
        if (enabled) {
            Log.v(TAG, str);
        }
    }

    public static void info(String str) {
        if (enabled) {
            Log.i(INFO_TAG, str);
        }
    }

    public static void logError(String str) {
        if (enabled) {
            Log.e(TAG, str);
        }
    }

    /**
     * Any exception while resolving the storage directory is printed and treated as no flag file,
     * so logging stays off.
     */
    public static boolean hasDebugFlagFile() {
        try {
            return new File(Environment.getExternalStorageDirectory(), StringDecoder.decode("")).exists();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}

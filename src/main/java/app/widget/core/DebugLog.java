/*
 * Debug logger whose output is switched on once, when the class loads, depending on whether a
 * marker file exists under external storage. Both logging methods prefix the message with a
 * formatted current time and an optional label from formatMessage. logDebug splits long text
 * across several Log.d calls, while log writes it in one call under a separate tag.
 */
package app.widget.core;

import android.annotation.SuppressLint;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;

import org.jetbrains.annotations.NotNull;

/**
 * 日志输出调试信息
 */
public final class DebugLog {

    public static final DebugLog instance;
    /**
     * Set for the life of the process by the static block, so creating or deleting the marker file
     * later has no effect until the class is loaded again.
     */
    public static final boolean isDebug;
    public static final String tag;
    public static final String debugTag;

    static {
        tag = StringDecoder.decode("");
        debugTag = StringDecoder.decode("");
        instance = new DebugLog();

        boolean exists;
        try {
            exists = new File(Environment.getExternalStorageDirectory(), StringDecoder.decode("")).exists();
        } catch (Exception e) {
            e.printStackTrace();
            exists = false;
        }

        isDebug = exists;
    }

    // Long messages are logged in 3000-character chunks, at most 100 of them.
    public final void logDebug(@NotNull String message) {
        Preconditions.requireArgument(message, StringDecoder.decode(""));
        if (isDebug) {
            String logTag = tag;
            String fullMessage = StringDecoder.decode("") + formatMessage(message);
            int chunkLength = 3000;
            int lines = fullMessage.length();
            for (int idx = 0; idx <= 99; ++idx) {
                int start = chunkLength * idx;
                int end = chunkLength * (idx + 1);
                // Example: a 7000-character message logs 0–3000 under tag+"0" and 3000–6000 under
                // tag+"1". On idx 2 the end is 9000, which is at least 7000, so 6000–7000 goes out
                // under the bare tag and the method returns. An empty message logs one empty
                // chunk.
                if (lines <= end) {
                    String lastChunk = fullMessage.substring(start, lines);
                    Preconditions.equalsNullSafe(lastChunk, StringDecoder.decode(""));
                    Log.d(logTag, lastChunk);
                    return;
                }
                String chunk = fullMessage.substring(start, end);
                Preconditions.equalsNullSafe(chunk, StringDecoder.decode(""));
                Log.d(logTag + idx, chunk);
            }
        }
    }

    @SuppressLint(value = {"SimpleDateFormat"})
    public final String formatMessage(Object message) {
        String label = StringDecoder.decode("");
        long time = System.currentTimeMillis();
        // A new SimpleDateFormat is built on each call, so no formatter instance is shared between
        // threads.
        String formattedHour = new SimpleDateFormat(StringDecoder.decode("")).format(time);
        // The label never changes, so every call takes the same branch; the empty-label branch
        // leaves out both the label and its separator.
        boolean noLabel = TextUtils.isEmpty(label);
        return noLabel ? formattedHour + StringDecoder.decode("") + message : formattedHour + StringDecoder.decode("") + label + StringDecoder.decode("") + message;
    }

    public final void log(@NotNull String message) {
        Preconditions.requireArgument(message, StringDecoder.decode(""));
        if (isDebug) {
            // Written as a single Log.d call with no chunking, unlike logDebug.
            Log.d(debugTag, formatMessage(message));
        }
    }
}

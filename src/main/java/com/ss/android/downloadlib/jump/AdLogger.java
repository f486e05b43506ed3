/*
 * Writes debug and error lines to the Android log through one shared instance held by
 * InstanceHolder; each line is an optional prefix, formatted from a trigger string and a source,
 * followed by the message.
 */
package com.ss.android.downloadlib.jump;

import app.widget.core.MessageBuilder;
import app.widget.core.StringDecoder;

import android.text.TextUtils;
import android.util.Log;

public class AdLogger {

    private AdLogger() {
    }

    public static AdLogger getInstance() {
        return InstanceHolder.getInstance();
    }

    public void logDebug(String triggerString, String source, String msg) {
        // The prefix is built only when both triggerString and source are non-empty; if either is
        // null or empty, only the message is logged.
        String logStr = !TextUtils.isEmpty(triggerString) && !TextUtils.isEmpty(source) ?
                String.format(StringDecoder.decode(""), triggerString, source) : "";
        logStr = MessageBuilder.concat(logStr, msg);
        Log.d(StringDecoder.decode(""), logStr);
    }

    public void logError(String triggerString, String source, String msg) {
        String logStr = !TextUtils.isEmpty(triggerString) && !TextUtils.isEmpty(source) ?
                String.format(StringDecoder.decode(""), triggerString, source) : "";
        logStr = MessageBuilder.concat(logStr, msg);
        Log.e(StringDecoder.decode(""), logStr);
    }

    public static class InstanceHolder {
        public static AdLogger INSTANCE = new AdLogger();

        public static AdLogger getInstance() {
            return INSTANCE;
        }
    }
}

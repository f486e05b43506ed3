/*
 * Sends tagged messages to Android's logcat and to one optional LogCallback. The static level
 * decides only what reaches logcat. Each method drops a null message, or for the throwable
 * variants only a null message with a null throwable. It logs the message when level allows, then
 * passes it to the callback's matching hook. level and callback are shared static state with no
 * locking.
 */
package com.ss.android.socialbase.downloader.logging;

import app.widget.core.StringBuilderUtil;
import app.widget.core.StringDecoder;

import android.text.TextUtils;
import android.util.Log;

public class Logger {
    /**
     * Messages at this priority or above reach logcat, using android.util.Log's numbers (2 verbose
     * through 6 error); the default 4 lets info, warn and error through but not debug or verbose.
     */
    public static int level = 4;
    /**
     * Gets every message whatever the level, since each method calls it outside the level check.
     */
    public static LogCallback callback;

    public static void setLevel(int newLevel) {
        level = newLevel;
    }

    public static void debugDefault(String msg) {
        debug(StringDecoder.decode(""), msg);
    }

    // Prefixes the given tag; an empty tag falls back to the default one.
    public static String buildTag(String tag) {
        return TextUtils.isEmpty(tag) ? StringDecoder.decode("") : StringBuilderUtil.concat("", new StringBuilder(), tag);
    }

    public static void debug(String tag, String msg) {
        if (msg != null) {
            if (level <= 3) {
                Log.d(buildTag(tag), msg);
            }
            // Read once into a local, so a callback cleared by another thread between the null
            // check and the call cannot throw.
            LogCallback current = callback;
            if (current != null) {
                current.onDebug(buildTag(tag), msg);
            }
        }
    }

    public static void verbose(String tag, String msg) {
        if (msg != null) {
            if (level <= 2) {
                Log.v(tag, msg);
            }
            LogCallback current = callback;
            if (current != null) {
                current.onVerbose(buildTag(tag), msg);
            }
        }
    }

    public static void error(String tag, String msg, Throwable throwable) {
        // A throwable with a null message is still logged; only both null is dropped.
        if (!(msg == null && throwable == null)) {
            if (level <= 6) {
                Log.e(buildTag(tag), msg, throwable);
            }
            LogCallback current = callback;
            if (current != null) {
                current.onException(buildTag(tag), msg, throwable);
            }
        }
    }

    public static void infoDefault(String msg) {
        warn(StringDecoder.decode(""), msg);
    }

    public static void info(String tag, String msg) {
        if (msg != null) {
            if (level <= 4) {
                Log.i(buildTag(tag), msg);
            }
            LogCallback current = callback;
            if (current != null) {
                current.onInfo(buildTag(tag), msg);
            }
        }
    }

    public static void warn(String tag, String msg) {
        if (msg != null) {
            if (level <= 5) {
                Log.w(buildTag(tag), msg);
            }
            LogCallback current = callback;
            if (current != null) {
                current.onWarn(buildTag(tag), msg);
            }
        }
    }

    public static void errorMessage(String tag, String msg) {
        if (msg != null) {
            if (level <= 6) {
                Log.e(buildTag(tag), msg);
            }
            LogCallback current = callback;
            if (current != null) {
                current.onError(buildTag(tag), msg);
            }
        }
    }

    public static void debugThrowable(String tag, String msg, Throwable throwable) {
        if (!(msg == null && throwable == null)) {
            if (level <= 3) {
                Log.d(buildTag(tag), msg, throwable);
            }
            LogCallback current = callback;
            if (current != null) {
                // The callback gets message and throwable joined by string concatenation, so a
                // null message shows up as the text "null" in front of the throwable.
                current.onDebug(buildTag(tag), msg + throwable);
            }
        }
    }

    /**
     * True exactly when debug messages reach logcat, so a caller can check before building a debug
     * message.
     */
    public static boolean isDebugEnabled() {
        return level <= 3;
    }

    /**
     * Every hook is empty, so a subclass overrides only the levels it wants.
     */
    public static abstract class LogCallback {
        public void onVerbose(String tag, String msg) {
        }

        public void onDebug(String tag, String msg) {
        }

        public void onInfo(String tag, String msg) {
        }

        public void onError(String tag, String msg) {
        }

        public void onWarn(String tag, String msg) {
        }

        public void onException(String tag, String msg, Throwable throwable) {
        }
    }
}

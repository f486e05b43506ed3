/*
 * Writes tagged Android log lines only when a marker file exists in external storage, checked once
 * when the class loads. Each log method hands its text to buildLogMessage. That method walks the
 * current call stack for a LocalLogTag annotation on a calling method or class, then prefixes the
 * message with a timestamp and that tag. The enabled flag is read before any message is built, so
 * while logging is off no stack walk or formatting happens.
 */
package app.widget.core;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import ddw.paz.log.LocalLogTag;

import java.io.File;
import java.lang.annotation.Annotation;
import java.text.SimpleDateFormat;

public class DebugLog2 {
    public static String tag = StringDecryptor.decode(StringDecoder.decode(""));
    /**
     * Set in the static block below; stays false when the storage lookup throws.
     */
    public static boolean enabled;

    public static boolean isDebug() {
        return false;
    }

    static {
        // Logging is switched on by the presence of a marker file in external storage
        boolean exists = false;
        try {
            // Any exception from the storage lookup is swallowed and leaves logging off.
            exists = new File(Environment.getExternalStorageDirectory(), StringDecryptor.decode(StringDecoder.decode(""))).exists();
        } catch (Exception unused) {
        }
        enabled = exists;
    }

    public static String buildLogMessage(Object obj) {
        String value = null;
        try {
            // A fresh Throwable captures the stack from this method outward, so the search moves
            // through callers in order.
            StackTraceElement[] stackTrace = new Throwable().getStackTrace();
            int length = stackTrace.length;
            int i = 0;
            int depth = 0;
            while (i < length) {
                StackTraceElement stackTraceElement = stackTrace[i];
                int nextDepth = depth + 1;
                // At most 64 frames are examined, which bounds the cost on deep stacks.
                if (depth >= 64) {
                    break;
                }
                // A frame whose class cannot be loaded raises ClassNotFoundException, which ends
                // the whole search rather than skipping just that frame.
                Class<?> cls = Class.forName(stackTraceElement.getClassName());
                try {
                    // getDeclaredMethod is looked up by name with no parameter types, so only a
                    // no-argument method of that name matches. For any other method,
                    // NoSuchMethodException is swallowed and the class annotation is checked
                    // instead.
                    for (Annotation annotation : cls.getDeclaredMethod(stackTraceElement.getMethodName()).getDeclaredAnnotations()) {
                        if (annotation instanceof LocalLogTag) {
                            value = ((LocalLogTag) annotation).value();
                            break;
                        }
                    }
                    if (value != null) {
                        break;
                    }
                } catch (NoSuchMethodException unused) {
                }
                // Within one frame a method annotation wins over the class annotation.
                if (cls.isAnnotationPresent(LocalLogTag.class)) {
                    value = cls.getAnnotation(LocalLogTag.class).value();
                    break;
                }
                i++;
                depth = nextDepth;
            }
        } catch (ClassNotFoundException unused) {
        }
        if (value == null) {
            value = StringDecryptor.decode(StringDecoder.decode(""));
        }
        long currentTimeMillis = System.currentTimeMillis();
        String format = new SimpleDateFormat(StringDecryptor.decode(StringDecoder.decode(""))).format(Long.valueOf(currentTimeMillis));
        // An empty tag gives the shorter form that leaves out the tag part.
        if (value != null && !TextUtils.isEmpty(value)) {
            return StringDecryptor.decode(StringDecoder.decode("")) + format + StringDecryptor.decode(StringDecoder.decode("")) + value + StringDecryptor.decode(StringDecoder.decode("")) + obj;
        }
        return StringDecryptor.decode(StringDecoder.decode("")) + format + StringDecryptor.decode(StringDecoder.decode("")) + obj;
    }

    public static void logDebug(String str) {
        if (enabled) {
            Log.d(tag, buildLogMessage(str));
        }
    }

    public static void logInfo(String str) {
        if (enabled) {
            Log.i(tag, buildLogMessage(str));
        }
    }

    public static void logWarnFormatted(String str, Object... args) {
        if (enabled) {
            // String.format runs only while logging is on, so a bad format string throws only
            // then.
            Log.w(tag, buildLogMessage(String.format(str, args)));
        }
    }

    public static void logWarn(String str) {
        if (enabled) {
            Log.w(tag, buildLogMessage(str));
        }
    }

    public static void logError(String str) {
        if (enabled) {
            Log.e(tag, buildLogMessage(str));
        }
    }
}

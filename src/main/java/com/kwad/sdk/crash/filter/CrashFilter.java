/*
 * Decides whether a crash belongs to the monitored code by testing stack-trace class names, or a
 * plain string, against the include and exclude patterns held in the CrashRules singleton.
 * matchesThrowable collects the stack traces of a throwable and its cause chain and hands them to
 * matchesAnyStackTrace. That method tries each trace through matchesStackTrace, which scans frames
 * with hasClassContaining for include patterns and hasExcludedClassContaining for exclude
 * patterns. matchesString applies the same include-then-exclude rule to one string. shouldIgnore
 * separately rejects names by a prefix test, by PluginManager2.isLoaded, or by membership in
 * ignoredNames, which is filled once when the class loads.
 */
package com.kwad.sdk.crash.filter;

import app.widget.core.StringBuilderUtil;
import app.widget.core.StringDecoder;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.library.solder.lib.PluginManager2;
import com.kwad.sdk.core.log.Logger2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class CrashFilter {
    /**
     * Public and mutable, so other code may add names after the static block runs; shouldIgnore
     * checks it for null before the lookup.
     */
    public static Set<String> ignoredNames = new HashSet();

    static {
        ignoredNames.add(StringDecoder.decode(""));
        ignoredNames.add(StringDecoder.decode(""));
        ignoredNames.add(StringDecoder.decode(""));
        ignoredNames.add(StringDecoder.decode(""));
        ignoredNames.add(StringDecoder.decode(""));
        ignoredNames.add(StringDecoder.decode(""));
        ignoredNames.add(StringDecoder.decode(""));
        ignoredNames.add(StringDecoder.decode(""));
    }

    /**
     * Returns false for null or empty input before any prefix test, so callers need no null check
     * of their own.
     */
    public static boolean hasIgnoredPrefix(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        if (str.startsWith(StringDecoder.decode("")) || str.startsWith(StringDecoder.decode(""))) {
            return true;
        }
        return false;
    }

    // With no include patterns configured every stack trace matches; otherwise an exclude pattern overrides a match.
    public static boolean matchesStackTrace(StackTraceElement[] stackTraceElementArr) {
        // A null or empty trace falls through to false even when no include patterns are set.
        // Example: include {"a.b"} and exclude {"a.b.x"}; a trace holding class a.b.x.Foo matches
        // the include, then is rejected by the exclude loop.
        if (stackTraceElementArr != null && stackTraceElementArr.length != 0) {
            String[] includePatterns = CrashRules.getInstance().getIncludePatterns();
            if (includePatterns == null || includePatterns.length == 0) {
                return true;
            }
            boolean z = false;
            for (String str : includePatterns) {
                z = hasClassContaining(stackTraceElementArr, str);
                if (z) {
                    break;
                }
            }
            if (z) {
                // Exclude patterns are read only after an include match; a trace that matched no
                // include pattern returns false without consulting them.
                for (String str2 : CrashRules.getInstance().getExcludePatterns()) {
                    if (hasExcludedClassContaining(stackTraceElementArr, str2)) {
                        return false;
                    }
                }
            }
            return z;
        }
        return false;
    }

    /**
     * Stops at the first matching trace; an empty list gives false.
     */
    public static boolean matchesAnyStackTrace(@NonNull List<StackTraceElement[]> list) {
        for (StackTraceElement[] stackTraceElementArr : list) {
            if (matchesStackTrace(stackTraceElementArr)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A substring test rather than a prefix test: pattern "sdk" matches a class name holding "sdk"
     * anywhere. Frames with empty class names are skipped, and the scan returns at the first hit.
     */
    public static boolean hasClassContaining(@NonNull StackTraceElement[] stackTraceElementArr, String str) {
        for (StackTraceElement stackTraceElement : stackTraceElementArr) {
            String className = stackTraceElement.getClassName();
            if (!TextUtils.isEmpty(className) && className.contains(str)) {
                Logger2.d(StringDecoder.decode(""), StringDecoder.decode("") + className + StringDecoder.decode("") + str);
                return true;
            }
        }
        return false;
    }

    /**
     * The same frame-by-frame substring scan as hasClassContaining, called by matchesStackTrace
     * for exclude patterns.
     */
    public static boolean hasExcludedClassContaining(StackTraceElement[] stackTraceElementArr, String str) {
        for (StackTraceElement stackTraceElement : stackTraceElementArr) {
            String className = stackTraceElement.getClassName();
            if (!TextUtils.isEmpty(className) && className.contains(str)) {
                Logger2.d(StringDecoder.decode(""), StringDecoder.decode("") + className + StringDecoder.decode("") + str);
                return true;
            }
        }
        return false;
    }

    /**
     * The prefix test and the PluginManager2.isLoaded check run before the set lookup; only a hit
     * in ignoredNames writes the debug log before returning true.
     */
    public static boolean shouldIgnore(String str) {
        if (hasIgnoredPrefix(str) || PluginManager2.isLoaded(str)) {
            return true;
        }
        if (ignoredNames != null && ignoredNames.contains(str)) {
            String text = StringDecoder.decode("");
            StringBuilderUtil.logDebug(new StringBuilder(StringDecoder.decode("")), str, text);
            return true;
        }
        return false;
    }

    /**
     * With no include patterns, any non-empty string matches. Example: include {"com.x"} and no
     * excludes, so "com.x.Foo crash" gives true; adding exclude {"Foo"} turns it into false.
     */
    public static boolean matchesString(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        String[] includePatterns = CrashRules.getInstance().getIncludePatterns();
        if (includePatterns != null && includePatterns.length != 0) {
            boolean z = false;
            for (String str2 : includePatterns) {
                z = str.contains(str2);
                if (z) {
                    break;
                }
            }
            if (z) {
                for (String str3 : CrashRules.getInstance().getExcludePatterns()) {
                    if (str.contains(str3)) {
                        return false;
                    }
                }
            }
            return z;
        }
        return true;
    }

    // Checks the throwable and up to four of its causes.
    public static boolean matchesThrowable(@NonNull Throwable th) {
        ArrayList arrayList = new ArrayList(5);
        // Each throwable's trace is added before moving to its cause, so the bound of five also
        // stops a cause chain that loops back on itself.
        for (int i = 0; i < 5; i++) {
            arrayList.add(th.getStackTrace());
            th = th.getCause();
            if (th == null) {
                break;
            }
        }
        return matchesAnyStackTrace(arrayList);
    }
}

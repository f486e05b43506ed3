/*
 * Holds the process-wide include and exclude substring patterns that CrashFilter reads. addRules
 * only adds, so patterns accumulate across calls, repeated entries collapse in the sets, and null
 * or empty entries are dropped. The getters and addRules are synchronized on the single instance,
 * and each getter returns a new array, so callers iterate a snapshot rather than the set itself.
 */
package com.kwad.sdk.crash.filter;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

public final class CrashRules {
    private static final CrashRules sInstance = new CrashRules();

    public Set<String> includePatterns = new HashSet();
    public Set<String> excludePatterns = new HashSet();

    public static CrashRules getInstance() {
        return sInstance;
    }

    public final synchronized String[] getExcludePatterns() {
        return this.excludePatterns.toArray(new String[this.excludePatterns.size()]);
    }

    public final synchronized String[] getIncludePatterns() {
        return this.includePatterns.toArray(new String[this.includePatterns.size()]);
    }

    /**
     * The first array feeds the include set and the second the exclude set; a null or empty array
     * leaves its set unchanged.
     */
    public final synchronized void addRules(String[] strArr, String[] strArr2) {
        if (strArr != null && strArr.length > 0) {
            for (String str : strArr) {
                if (!TextUtils.isEmpty(str)) {
                    this.includePatterns.add(str);
                }
            }
        }
        if (strArr2 != null && strArr2.length > 0) {
            for (String str2 : strArr2) {
                if (!TextUtils.isEmpty(str2)) {
                    this.excludePatterns.add(str2);
                }
            }
        }
    }
}

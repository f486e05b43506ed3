/*
 * Keeps one shared instance that loads a stack-check config and decides whether checking is on by
 * testing whether any listed class can be loaded. It then looks at the current thread's stack for
 * class names that match configured lists. init must run first: it fetches the config, and
 * applyConfig sets mEnabled and sends an update with the match result and the keys of injector
 * entries whose class exists. Later, checkAndReport runs the stack match again, but only when
 * checking is enabled, and reports the result with the scene and version. Matching has two tiers:
 * a substring scan of frame class names, then a walk up the superclass chain of loaded frame
 * classes.
 */
package com.kwad.components.core.guard;

import app.widget.core.StringDecoder;

import android.os.SystemClock;
import android.text.TextUtils;

import com.kwad.components.core.report.StackCheckReporter;
import com.kwad.sdk.core.config.SdkConfig;
import com.kwad.sdk.core.config.SdkConfigKeys;
import com.kwad.sdk.core.config.item.ExtraConfigItem;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.internal.api.SceneImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StackCheckManager {
    public static final String TAG = "";
    public static final String OWN_CLASS_NAME = "com.kwad.components.core.s.m";
    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    public static volatile StackCheckManager sInstance;
    /**
     * Only ever set to true, and only by applyConfig; calling init again does not reset it.
     */
    public boolean mEnabled = false;
    /**
     * Stays null until init; getSampleRate returns 0 while it is null.
     */
    public ExtraConfigItem.Config mConfig;

    public static StackCheckManager getInstance() {
        // The outer check avoids locking once the instance exists; the inner check stops two
        // threads that both passed the outer check from each building an instance.
        if (sInstance == null) {
            synchronized (StackCheckManager.class) {
                if (sInstance == null) {
                    sInstance = new StackCheckManager();
                }
            }
        }
        return sInstance;
    }

    public static void logElapsed(long startMs) {
        // The elapsed time is measured on the elapsedRealtime clock, so changes to the wall clock
        // do not skew it.
        Logger2.d(TAG, StringDecoder.decode("") + (SystemClock.elapsedRealtime() - startMs));
    }

    /**
     * Checks clz and at most three ancestors, four classes in all, and returns true as soon as a
     * class name contains any prefix. It stops early at a null class or at the decoded stop name.
     * For a chain A, B, C, D, E, class E is never checked. An empty prefix list gives false.
     */
    public static boolean matchesSuperclass(List<String> prefixes, Class clz) {
        int depth = 0;
        while (clz != null) {
            if (TextUtils.equals(clz.getName(), StringDecoder.decode(""))) {
                break;
            }

            for (String prefix : prefixes) {
                if (clz.getName().contains(prefix)) return true;
            }

            clz = clz.getSuperclass();
            depth += 1;
            // depth counts the classes already checked, so the loop breaks after the fourth.
            if (depth >= 4) {
                break;
            }
        }
        return false;
    }

    private boolean matchesStackTrace(List<String> immediateMatchers, List<String> superclassMatchers) {
        // With no immediate matchers the method returns false and never tries the superclass tier,
        // even when superclassMatchers has entries.
        if (immediateMatchers == null || immediateMatchers.size() <= 0) return false;
        // The captured trace also holds this class's own frames; only the second tier filters
        // names through isCandidateClass.
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        // 第一层：快速扫描，可直接判定的class name符合条件，命中
        for (StackTraceElement element : stack) {
            String cls = element.getClassName();
            if (cls != null) {
                for (String matcher : immediateMatchers) {
                    if (cls.contains(matcher)) return true;
                }
            }
        }
        // 第二层：在fallback name中继续查找
        return matchesStackElements(superclassMatchers, stack);
    }

    /**
     * For each frame class that passes both name filters, loads it and tests its superclass chain,
     * not the class itself. If that fails, it drops the text after the last decoded separator and
     * tests the superclass chain of that class. Load errors are swallowed so the next frame is
     * still tried, and the elapsed time is logged on every exit.
     */
    private boolean matchesStackElements(List<String> prefixes, StackTraceElement[] stack) {
        if (prefixes == null || prefixes.isEmpty()) return false;
        long start = SystemClock.elapsedRealtime();
        Logger2.d(TAG, StringDecoder.decode("") + start);
        for (StackTraceElement elt : stack) {
            String cls = elt.getClassName();
            if (cls == null) continue;
            if (!isCandidateClass(cls) || !isNotFiltered(cls)) continue;
            try {
                // 直接查父类
                Class clz = Class.forName(cls);
                // Passing getSuperclass skips the frame's own class; for a root class, null is
                // passed and matchesSuperclass returns false.
                if (matchesSuperclass(prefixes, clz.getSuperclass())) {
                    logElapsed(start);
                    return true;
                };
            } catch (Throwable ignored) {
            }
            try {
                // 截掉最后一个分隔符之后的部分，再判断父类是否匹配
                if (cls.contains(StringDecoder.decode(""))) {
                    // lastIndexOf is at least 0 here because contains just succeeded; if the
                    // shortened name cannot be loaded, the catch below absorbs it.
                    int idx = cls.lastIndexOf(StringDecoder.decode(""));
                    Class<?> clz2 = Class.forName(cls.substring(0, idx));
                    if (matchesSuperclass(prefixes, clz2.getSuperclass())) {
                        logElapsed(start);
                        return true;
                    };
                }
            } catch (Throwable ignored) {
            }
        }
        logElapsed(start);
        return false;
    }

    public static boolean isCandidateClass(String clsName) {
        // A name qualifies only if it avoids four excluded prefixes, does not contain
        // OWN_CLASS_NAME, and starts with the required prefix.
        return !clsName.startsWith(StringDecoder.decode(""))
                && !clsName.startsWith(StringDecoder.decode(""))
                && !clsName.startsWith(StringDecoder.decode(""))
                && !clsName.startsWith(StringDecoder.decode(""))
                && !clsName.contains(OWN_CLASS_NAME)
                && clsName.startsWith(StringDecoder.decode(""));
    }

    public static boolean isNotFiltered(String clsName) {
        return !clsName.startsWith(StringDecoder.decode(""));
    }

    public static boolean classExists(String name) {
        // Null or empty names give false without any loading attempt.
        if (TextUtils.isEmpty(name)) return false;
        try {
            // Any Throwable counts as absent, including errors raised while the class initialises.
            Class.forName(name);
            return true;
        } catch (Throwable ignored) {
            return false;
        }
    }

    private void applyConfig() {
        if (mConfig == null) return;

        // 0. 检查是否启用
        if (!mEnabled && mConfig.disableClassNames.size() > 0) {
            for (String className : mConfig.disableClassNames) {
                if (classExists(className)) {
                    mEnabled = true;
                    break;
                }
            }
        }
        if (!mEnabled) return;

        // Collects the map keys, not the values, for each entry whose value names a loadable
        // class; their order follows the map's iteration order.
        List<String> injectorClassNames = new ArrayList<>();
        if (mConfig.injector.size() > 0) {
            for (Map.Entry<String, String> entry : mConfig.injector.entrySet()) {
                if (classExists(entry.getValue())) {
                    injectorClassNames.add(entry.getKey());
                }
            }
        }
        // 1. 检查当前堆栈是否有嫌疑人
        boolean abnormal = matchesStackTrace(mConfig.immediateClassNames, mConfig.fallbackClassNames);
        // 2. 上报：list 为配置中对应类存在的 key，abnormal 为堆栈检查结果
        StackCheckReporter.getInstance().update(abnormal, injectorClassNames);
    }

    /**
     * When checking is disabled, this reports false without looking at the stack; adScene and
     * sdkVersion are passed to the reporter unchanged.
     */
    public final boolean checkAndReport(SceneImpl adScene, String sdkVersion) {
        boolean abnormal = false;
        if (mEnabled) {
            abnormal = matchesStackTrace(mConfig.immediateClassNames, mConfig.fallbackClassNames);
        }
        StackCheckReporter.getInstance().report(adScene, abnormal, sdkVersion);
        return abnormal;
    }

    public final void init() {
        // Replaces any earlier config, while mEnabled keeps whatever value it already had.
        mConfig = SdkConfig.getConfig(SdkConfigKeys.STACK_CHECK);
        if (mConfig != null) {
            applyConfig();
        }
    }

    public final int getSampleRate() {
        if (mConfig != null) return mConfig.sample;
        return 0;
    }
}

/*
 * Static helper that forwards a caught Throwable to the crash reporter's postCatchedException; the
 * private constructor keeps it from being instantiated.
 */
package app.widget.core;

import com.tencent.bugly.crashreport.CrashReport;

/**
 * Hands a caught exception to the crash reporter.
 */
public final class Analytics {
    private Analytics() {
    }

    public static void report(Throwable e) {
        CrashReport.postCatchedException(e);
    }
}

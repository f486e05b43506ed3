/*
 * report is fire-and-forget: it returns at once, and a failure inside the task never reaches the
 * caller.
 */
package com.kwad.sdk.core.report;

import com.kwad.sdk.report.ActionCache;
import com.kwad.sdk.report.EventInfo;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskExecutor;

// Sends the SDK's event reports: each ReportData, stamped with the time, goes as its JSON into the
// report cache that HttpReporter sends (ActionCache), off the main thread.
public final class ReportManager {

    public static void report(final ReportData reportData) {
        // Stamped on the caller's thread before queuing, so the time is when report was called,
        // not when the task runs.
        reportData.timestamp = System.currentTimeMillis();
        TaskExecutor.execute(new Task() {
            @Override
            public void doTask() {
                ActionCache.addAction(EventInfo.create().setExtra(reportData.toJson().toString()), false);
            }
        });
    }
}

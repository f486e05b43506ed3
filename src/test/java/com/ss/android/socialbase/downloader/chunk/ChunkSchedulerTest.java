/*
 * Checks the scheduler's connect-timeout watch. It builds a scheduler with two url groups and one
 * worker whose start time lies 10 seconds in the past. It then runs the private loadConfig and
 * polls until that worker's isInterrupted flag is set. The test timeout of 10 seconds caps the
 * whole run.
 */
package com.ss.android.socialbase.downloader.chunk;

import static org.junit.Assert.assertTrue;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.lang.reflect.Method;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The scheduler's connect-timeout watch over its connecting workers. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ChunkSchedulerTest {

    @Test(timeout = 10000)
    public void workerStillConnectingAfterTheConnectTimeoutIsSwitched() throws Exception {
        DownloadInfo info = new DownloadInfo();
        info.id = 5;
        // the settings keys are hidden strings, empty in this build: 2000 ms connect timeout
        ChunkScheduler scheduler = new ChunkScheduler(info, new DownloadConfig(new JSONObject().put("", 2000)), null);
        // The first group is built with true and the second with false. The second url gives the
        // scheduler another group the worker can move to.
        DownloadChunkGroup first = new DownloadChunkGroup("https://example.com/a", true);
        scheduler.urlEntries.add(first);
        scheduler.urlEntries.add(new DownloadChunkGroup("https://example.com/b", false));
        ChunkWorker stalled = new ChunkWorker(info, scheduler, scheduler.tracker, first, 1);
        // A start 10000 ms back is five times the 2000 ms timeout, so the worker is overdue on the
        // watch's first check.
        stalled.startTime = System.currentTimeMillis() - 10000L;
        scheduler.workers.add(stalled);

        Method loadConfig = ChunkScheduler.class.getDeclaredMethod("loadConfig");
        loadConfig.setAccessible(true);
        // Invoking loadConfig starts the watch on the scheduler's executor, which the finally
        // block shuts down.
        loadConfig.invoke(scheduler);
        try {
            long until = System.currentTimeMillis() + 4000L;
            // Polls every 50 ms for up to 4 seconds, twice the connect timeout, and stops early
            // once the worker is interrupted.
            while (!stalled.isInterrupted && System.currentTimeMillis() < until) {
                Thread.sleep(50L);
            }
            assertTrue("the stalled worker was never paused", stalled.isInterrupted);
        } finally {
            // Shutting down in finally stops the executor even when the assertion fails.
            scheduler.scheduler.shutdown();
        }
    }
}

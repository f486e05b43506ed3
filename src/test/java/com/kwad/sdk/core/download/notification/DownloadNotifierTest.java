/*
 * Checks how DownloadNotifier turns a paused DownloadTask into notification parameters, and into
 * the DownloadParams carried in the task's tag.
 */
package com.kwad.sdk.core.download.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.kwad.sdk.DownloadTask;
import com.kwad.sdk.core.download.DownloadParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloadNotifierTest {

    /**
     * Builds a paused task with fixed id, path and sizes; the tag, which may be null, is the only
     * part that varies.
     */
    private static DownloadTask task(Object tag) {
        DownloadTask task = new DownloadTask();
        task.id = 7;
        task.targetFilePath = "/data/app.apk";
        task.smallFileTotalBytes = 4000000L;
        task.smallFileSoFarBytes = 1000000L;
        task.paused = true;
        task.tag = tag;
        return task;
    }

    @Test
    public void taskProgressBecomesPercentAndPausedState() {
        DownloadNotifier.NotificationParams params = DownloadNotifier.NotificationParams.ofTask(task(null), "status", null);

        // 1000000 of 4000000 bytes done gives 25 percent.
        assertEquals(25, params.getProgress());
        assertTrue(params.isPaused());
        // With a null tag, the name comes out as an empty string.
        assertEquals("", params.getName());
        assertEquals("status", params.getStatus());
    }

    @Test
    public void downloadParamsTakeTheTasksSizeIdAndFile() {
        DownloadParams carried = new DownloadParams();
        DownloadParams params = DownloadNotifier.buildDownloadParams(task(carried));

        // The params object in the tag is filled in and returned, not replaced by a new one.
        assertSame(carried, params);
        assertEquals(4000000L, params.mAppSize);
        assertEquals(7, params.mTaskId);
        assertEquals("/data/app.apk", params.filePath);
    }
}

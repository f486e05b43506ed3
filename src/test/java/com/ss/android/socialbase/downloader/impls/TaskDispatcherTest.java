/*
 * Checks that dispatching a task whose download cannot start puts its DownloadInfo into the shared
 * cache at once, then ends with status -1, which the test takes as failed, and leaves the id no
 * longer downloading. AppContextHolder keeps the context, cache and dispatcher in static fields,
 * so they are reset first. The test waits on the task's future, while one is still registered,
 * before it reads the status.
 */
package com.ss.android.socialbase.downloader.impls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ss.android.socialbase.downloader.downloader.AppContextHolder;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ss.android.socialbase.downloader.thread.TaskInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The download service's dispatcher runs a task; a download that cannot start ends failed and leaves it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TaskDispatcherTest {

    @Test
    public void failedDownloadEndsWithFailedStatusAndLeavesTheDispatcher() throws Exception {
        AppContextHolder.setContext(RuntimeEnvironment.getApplication());
        // Cleared so the getter below is expected to build a new dispatcher rather than hand back
        // one left by an earlier test in the same JVM.
        AppContextHolder.downloadCache = null;
        AppContextHolder.downloadDispatcher = null;
        DownloadDispatcher dispatcher = AppContextHolder.getDownloadDispatcher();
        assertTrue(dispatcher instanceof TaskDispatcher);

        DownloadInfo info = new DownloadInfo();
        info.id = 7;
        info.url = "";
        DownloadTask task = new DownloadTask(info);
        dispatcher.dispatch(task);

        assertSame(info, AppContextHolder.getDownloadCache().getDownloadInfo(7));
        TaskInfo taskInfo = ((TaskDispatcher) dispatcher).getTaskInfo(7);
        // With no TaskInfo there is nothing to wait on; otherwise get() blocks until the run ends,
        // so the status read below is final.
        if (taskInfo != null) {
            taskInfo.future.get();
        }
        assertEquals(-1, info.getStatus());
        assertFalse(((TaskDispatcher) dispatcher).isDownloading(7));
    }
}

/*
 * Tests AppDownloadController.enqueueDownload with a DownloadRequestBuilder. A request with a url
 * and a save path yields a task that the Downloader singleton holds under the returned id, with
 * that url and name. A request with an empty url adds no task.
 */
package com.ss.android.socialbase.appdownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A download enqueued through the app downloader's own entry reaches the downloader. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AppDownloadControllerTest {

    @Test
    public void enqueuedDownloadReachesTheDownloader() {
        Context app = RuntimeEnvironment.getApplication();
        // The save path is the application's files directory under Robolectric.
        DownloadRequestBuilder builder = new DownloadRequestBuilder(app, "https://example.com/app.apk")
                .setName("app.apk").setSavePath(app.getFilesDir().getAbsolutePath());

        // the id format is a hidden string, so the id is the same for every download; the task is kept under it
        int id = AppDownloadController.getInstance().enqueueDownload(builder);

        // The id returned by enqueueDownload is the key for looking up the task.
        DownloadTask task = Downloader.getInstance(app).getTask(id);
        assertNotNull(task);
        assertEquals("https://example.com/app.apk", task.getDownloadInfo().getUrl());
        assertEquals("app.apk", task.getDownloadInfo().getName());
    }

    @Test
    public void requestWithoutUrlIsNotEnqueued() {
        Context app = RuntimeEnvironment.getApplication();
        // Counted first, because the Downloader singleton may still hold tasks from earlier tests.
        int tasks = Downloader.getInstance(app).tasks.size();

        AppDownloadController.getInstance().enqueueDownload(new DownloadRequestBuilder(app, "")
                .setName("app.apk").setSavePath(app.getFilesDir().getAbsolutePath()));

        // An unchanged count shows that the empty-url request never reached the downloader.
        assertEquals(tasks, Downloader.getInstance(app).tasks.size());
    }
}

package com.ss.android.socialbase.downloader.downloader;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ss.android.socialbase.downloader.depend.DownloadNotificationEventListener;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

/** A task handed to the downloader keeps the host's hooks by its id until the download is cancelled. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DownloaderTaskTest {

    @Test
    public void keepsTheTaskHooksUntilCancelledThenDropsItsFile() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File dir = app.getFilesDir();
        DownloadNotificationEventListener hook = new DownloadNotificationEventListener() {
            @Override
            public String getIdentifier() {
                return null;
            }

            @Override
            public void onNotificationEvent(int event, DownloadInfo info, String message, String description) {
            }

            @Override
            public boolean shouldHandle(boolean handled) {
                return false;
            }
        };
        DownloadTask task = DownloadTaskFactory.with(app).url("https://example.com/a.apk").name("a.apk")
                .savePath(dir.getAbsolutePath()).notificationEventListener(hook);
        task.download();
        int id = task.getDownloadId();
        Downloader downloader = Downloader.getInstance(app);
        assertSame(hook, downloader.getDownloadNotificationEventListener(id));

        File file = new File(dir, "a.apk");
        assertTrue(file.createNewFile());
        AppContextHolder.getDownloadCache().saveDownloadInfo(task.getDownloadInfo());

        downloader.cancel(id);

        assertNull(downloader.getDownloadNotificationEventListener(id));
        assertNull(downloader.getDownloadInfo(id));
        assertFalse(file.exists());
    }
}

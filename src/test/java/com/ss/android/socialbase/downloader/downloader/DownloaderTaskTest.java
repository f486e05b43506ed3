/*
 * Tests how the Downloader singleton tracks tasks built with DownloadTaskFactory. The first test
 * starts a task with a notification hook and finds the hook again by the task's id. It then saves
 * the task's info to the shared download cache, places a file at the task's path, and shows that
 * cancel drops the hook, the info and the file. The second test gives two tasks their own ids, one
 * with a DiskSpaceHandler. It checks that DownloadUtils.canCleanStorage returns true only for an
 * InsufficientSpaceException on the task with the handler.
 */
package com.ss.android.socialbase.downloader.downloader;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ss.android.socialbase.downloader.depend.DiskSpaceCallback;
import com.ss.android.socialbase.downloader.depend.DiskSpaceHandler;
import com.ss.android.socialbase.downloader.depend.DownloadNotificationEventListener;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.exception.InsufficientSpaceException;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;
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
        // The hook does nothing; assertSame checks only that the same object comes back.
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
        // download hands the task to the Downloader, which then keeps the hook under the task's
        // id.
        task.download();
        int id = task.getDownloadId();
        Downloader downloader = Downloader.getInstance(app);
        assertSame(hook, downloader.getDownloadNotificationEventListener(id));

        File file = new File(dir, "a.apk");
        // Creates an empty file at the task's save path and name so that cancel has a file to
        // delete; true means it did not exist before.
        assertTrue(file.createNewFile());
        // Saving the info lets the downloader find this download by id, as the check after cancel
        // relies on.
        AppContextHolder.getDownloadCache().saveDownloadInfo(task.getDownloadInfo());

        // Cancel clears the hook, the stored info and the file.
        downloader.cancel(id);

        assertNull(downloader.getDownloadNotificationEventListener(id));
        assertNull(downloader.getDownloadInfo(id));
        assertFalse(file.exists());
    }

    @Test
    public void spaceCanBeCleanedOnlyForASpaceFailureOfATaskWithADiskSpaceHandler() {
        Context app = RuntimeEnvironment.getApplication();
        DownloadTask plain = DownloadTaskFactory.with(app).url("https://example.com/b.apk").name("b.apk")
                .savePath(app.getFilesDir().getAbsolutePath());
        // the id format is a hidden string, so every url hashes to one id: the tasks are given their own
        plain.getDownloadInfo().id = 101;
        plain.download();
        DownloadTask handled = DownloadTaskFactory.with(app).url("https://example.com/c.apk").name("c.apk")
                .savePath(app.getFilesDir().getAbsolutePath()).diskSpaceHandler(new DiskSpaceHandler() {
                    @Override
                    public boolean freeUpSpace(long curBytes, long requiredBytes, DiskSpaceCallback callback) {
                        return false;
                    }
                });
        // Ids 101 and 102 keep the two tasks apart in the Downloader.
        handled.getDownloadInfo().id = 102;
        handled.download();
        // The same space failure is checked against both tasks.
        BaseException lackOfSpace = new InsufficientSpaceException(1006, "", 1024L);

        assertTrue(DownloadUtils.canCleanStorage(lackOfSpace, handled.getDownloadInfo()));
        assertFalse(DownloadUtils.canCleanStorage(lackOfSpace, plain.getDownloadInfo()));
        // A plain BaseException is not a space failure, so even the task with a handler gets
        // false.
        assertFalse(DownloadUtils.canCleanStorage(new BaseException(1000, ""), handled.getDownloadInfo()));
    }
}

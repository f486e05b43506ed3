/*
 * Checks DownloadUtils.checkAndFinish, which takes a DownloadInfo whose bytes were written under
 * its temp name and answers through a SaveCompleteCallback. On success the file ends up under
 * savePath with the save name and the same length, and the temp file is gone, so it is moved
 * rather than copied. With no temp file the callback gets a BaseException with code 1005, and
 * onSuccess is never called. Each test gets its own TemporaryFolder as savePath.
 */
package com.ss.android.socialbase.downloader.sql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ss.android.socialbase.downloader.depend.SaveCompleteCallback;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Finishing a download: the file written under its temp name is checked and moved to its save name. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DownloadUtilsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final BaseException[] failure = new BaseException[1];
    private final int[] successes = new int[1];

    /**
     * Counts successes rather than just flagging them, so a second onSuccess call would show as 2
     * in the assertions.
     */
    private final SaveCompleteCallback callback = new SaveCompleteCallback() {
        @Override
        public void onSuccess() {
            successes[0]++;
        }

        @Override
        public void onFailed(BaseException e) {
            failure[0] = e;
        }
    };

    private DownloadInfo newInfo(int id) {
        DownloadInfo info = new DownloadInfo();
        info.id = id;
        info.name = "app.apk";
        info.savePath = folder.getRoot().getAbsolutePath();
        return info;
    }

    @Test
    public void finishedTempFileIsMovedToTheSaveName() throws Exception {
        DownloadInfo info = newInfo(11);
        // FileOutputStream creates no folders, so this write needs getTempPath() to name a folder
        // that already exists; otherwise the constructor throws FileNotFoundException.
        File temp = new File(info.getTempPath(), info.getTempName());
        FileOutputStream out = new FileOutputStream(temp);
        out.write(new byte[]{1, 2, 3});
        out.close();

        DownloadUtils.checkAndFinish(info, null, callback);

        File target = new File(info.getSavePath(), info.getName());
        assertEquals(1, successes[0]);
        assertNull(failure[0]);
        assertTrue(target.exists());
        assertEquals(3, target.length());
        assertFalse(temp.exists());
    }

    @Test
    public void noFileWrittenFailsWithFileMissing() {
        DownloadInfo info = newInfo(12);

        DownloadUtils.checkAndFinish(info, null, callback);

        assertEquals(0, successes[0]);
        assertEquals(1005, failure[0].getErrorCode());
    }
}

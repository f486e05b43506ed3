/*
 * Checks the delayed check that DownloadEventHandler runs after a download finishes:
 * checkAndReport should set result code 2002. A DownloadInfo is stored in the downloader cache and
 * an AdDownloadInfo in DownloadInfoCache, both keyed by 7601. DelayedCheckTask is then built by
 * reflection and its check is run directly.
 */
package com.ss.android.downloadlib;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.addownload.DownloadContext;
import com.ss.android.downloadlib.addownload.cache.DownloadInfoCache;
import com.ss.android.socialbase.downloader.downloader.AppContextHolder;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;

/** The check run after a download completes. */
@RunWith(RobolectricTestRunner.class)
public class DownloadEventHandlerTest {

    // 1 MB free when a 100 MB download finished: the check reports too little space (2002).
    @Test
    public void checkJudgesSpaceByTheFreeBytesStoredAtCompletion() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Each library keeps its own context holder, so both are set before their stores are used.
        AppContextHolder.setContext(app);
        DownloadContext.setContext(app);
        DownloadInfo info = new DownloadInfo();
        // 7601 links the two records: it is the download id here, and both the model id and the
        // source of the ad info.
        info.id = 7601;
        info.name = "game.apk";
        info.savePath = app.getFilesDir().getAbsolutePath();
        // 100 × 1024 × 1024 = 104,857,600 bytes.
        info.totalBytes = 100L * 1024 * 1024;
        AppContextHolder.getDownloadCache().saveDownloadInfo(info);
        AdDownloadInfo adInfo = new AdDownloadInfo();
        adInfo.setModelId(7601L);
        adInfo.setSource(7601);
        // 1024 × 1024 = 1,048,576 bytes, about 1% of the download's total size.
        adInfo.setLastResumeBytes(1024L * 1024);
        DownloadInfoCache.getInstance().putAdInfo(adInfo);

        // The constructor is not public, so it is looked up by its parameter types (long, int,
        // long, int) and opened with setAccessible.
        Constructor<DownloadEventHandler.DelayedCheckTask> make = DownloadEventHandler.DelayedCheckTask.class
                .getDeclaredConstructor(long.class, int.class, long.class, int.class);
        make.setAccessible(true);
        DownloadEventHandler.DelayedCheckTask task = make.newInstance(7601L, 7601, System.currentTimeMillis(), 2000);
        // Called directly, so the test does not wait for any delay.
        task.checkAndReport();

        assertEquals(2002, task.resultCode);
    }
}

/*
 * Tests the DownloadCache that AppContextHolder hands out, a DownloadManagerImpl. Once
 * initialised, it stores a DownloadInfo by id, finds it by id and by url, and removeInfo makes it
 * forget the entry.
 */
package com.ss.android.socialbase.downloader.impls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ss.android.socialbase.downloader.downloader.AppContextHolder;
import com.ss.android.socialbase.downloader.downloader.DownloadCache;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The downloader's cache as the app gets it: keeps downloads by id until removed. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DownloadManagerImplTest {

    @Test
    public void keepsFindsAndForgetsADownloadById() {
        AppContextHolder.setContext(RuntimeEnvironment.getApplication());
        // Clearing the field makes getDownloadCache build a new cache, so entries from other tests
        // do not carry over.
        AppContextHolder.downloadCache = null;
        DownloadCache cache = AppContextHolder.getDownloadCache();
        assertTrue(cache instanceof DownloadManagerImpl);
        // Returns true once the cache is initialised and ready.
        assertTrue(cache.waitForInit());

        DownloadInfo info = new DownloadInfo();
        info.id = 42;
        info.url = "https://example.com/a.apk";
        assertTrue(cache.saveDownloadInfo(info));

        // The cache hands back the same object it was given.
        assertSame(info, cache.getDownloadInfo(42));
        assertEquals(1, cache.findDownloadInfosByUrl("https://example.com/a.apk").size());
        // Called with id 42 and -3; the next assert shows the stored info's status becomes -3.
        cache.findDownloadInfo(42, -3);
        assertEquals(-3, info.getStatus());

        assertTrue(cache.removeInfo(42));
        assertNull(cache.getDownloadInfo(42));
    }
}

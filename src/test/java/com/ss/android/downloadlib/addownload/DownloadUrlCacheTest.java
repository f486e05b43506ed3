/*
 * Checks that the url-to-key map keeps the first key given for a url and forgets the url once that
 * key is removed.
 */
package com.ss.android.downloadlib.addownload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The url -> task key map the download hub finds running ad downloads by. */
@RunWith(RobolectricTestRunner.class)
public class DownloadUrlCacheTest {

    @Test
    public void firstKeyOfAUrlStaysUntilItsKeyIsRemoved() {
        // A singleton, so entries can carry over between tests; each test uses its own url.
        DownloadUrlCache cache = DownloadUrlCache.getInstance();
        String url = "https://cdn.example.com/game.apk";

        cache.addHashMapping("key-1", url);
        // A second key for the same url does not replace the first.
        cache.addHashMapping("key-2", url);
        assertEquals("key-1", cache.getHashForUrl(url));

        cache.removeByHash("key-1");
        assertNull(cache.getHashForUrl(url));
    }
}

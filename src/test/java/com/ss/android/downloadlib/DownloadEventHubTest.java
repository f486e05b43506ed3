package com.ss.android.downloadlib;

import static org.junit.Assert.assertSame;

import com.ss.android.downloadlib.addownload.AdDownloadTask;
import com.ss.android.downloadlib.addownload.DownloadContext;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The hub's running ad downloads, found by their url. */
@RunWith(RobolectricTestRunner.class)
public class DownloadEventHubTest {

    @After
    public void tearDown() {
        DownloadContext.settings = null;
    }

    // With hash keys on, a handler kept under its url (the url has no hash) is still found.
    @Test
    public void handlerKeptByUrlIsFoundWhenHashKeysAreOn() throws Exception {
        DownloadContext.settings = new JSONObject().put("", 1);
        String url = "https://cdn.example.com/no-hash.apk";
        AdDownloadTask task = new AdDownloadTask();
        DownloadEventHub.getInstance().activeHandlers.put(url, task);

        assertSame(task, DownloadEventHub.getInstance().getHandler(url));
    }
}

/*
 * Checks that a compliance upload whose every network post fails still reaches the caller's
 * onFailure. The failing network sits in the static DownloadContext.networkConfig field, and
 * tearDown clears it after each test so other tests never inherit it.
 */
package com.ss.android.downloadlib.addownload.compliance;

import static org.junit.Assert.assertTrue;

import com.ss.android.download.api.config.NetworkCallback;
import com.ss.android.download.api.config.NetworkConfig;
import com.ss.android.downloadlib.addownload.DownloadContext;
import com.ss.android.downloadlib.addownload.cache.AdDownloadBundle;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The compliance upload answers its caller whatever the network does. */
@RunWith(RobolectricTestRunner.class)
public class ComplianceUploaderTest {

    @After
    public void tearDown() {
        // The field is static and shared by every test in the process, so leaving the failing
        // network in place would make later uploads fail too.
        DownloadContext.networkConfig = null;
    }

    // Every try fails: once the retries are spent the caller is told, so the download goes on.
    @Test
    public void networkFailingEveryTryEndsInFailure() throws Exception {
        DownloadContext.networkConfig = new NetworkConfig() {
            // Only post reports an error, and request does nothing, so the test passes only if the
            // upload goes through post.
            @Override
            public void request(String method, String url, Map<String, Object> params, NetworkCallback callback) {
            }

            @Override
            public void post(String url, byte[] body, String contentType, int flags, NetworkCallback callback) {
                // Each post fails at once, on the calling thread. A repeated post meets the same
                // error, so no attempt can succeed.
                callback.onError(new IOException("offline"));
            }
        };
        // Only onFailure counts this latch down. A success answer or no answer at all leaves the
        // await below to time out.
        final CountDownLatch failed = new CountDownLatch(1);
        ComplianceUploader.getInstance().startUpload(new AdDownloadBundle(), new ComplianceCallback() {
            @Override
            public void onSuccess(String url) {
            }

            @Override
            public void onFailure() {
                failed.countDown();
            }
        });

        // await returns false after 5 seconds if onFailure never ran, so a missing answer fails
        // the test instead of hanging it.
        assertTrue("no failure answer", failed.await(5, TimeUnit.SECONDS));
    }
}

/*
 * Checks that TKSoLoader.load starts one plugin load that runs to completion, and that a second
 * call made while it is running starts no second load.
 */
package com.kwad.components.offline.tkloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kwad.components.offline.api.core.soloader.SoLoadListener;
import com.kwad.library.solder.lib.ext.PluginError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TKSoLoaderTest {

    @Test
    public void loadRunsThePluginTaskToItsEndAndASecondLoadMeanwhileStartsNothing() throws Exception {
        final CountDownLatch done = new CountDownLatch(1);
        final AtomicInteger loaded = new AtomicInteger();
        SoLoadListener listener = new SoLoadListener() {
            @Override
            public void onPreUpdate() {
            }

            @Override
            public void onLoaded() {
                loaded.incrementAndGet();
                done.countDown();
            }

            @Override
            public void onFailed(int code, PluginError error) {
                // A failure also releases the latch, so the test does not hang; it then fails on
                // the loaded count instead.
                done.countDown();
            }
        };
        TKSoLoader.load(RuntimeEnvironment.getApplication(), listener);
        TKSoLoader.load(RuntimeEnvironment.getApplication(), listener);
        // Checked right after both calls return, the shared loading flag shows the first load is
        // still under way, which is the state the second call met.
        assertTrue(TKSoLoader.loading.get());
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // The pause gives a second, unwanted onLoaded time to arrive before the count is read.
        Thread.sleep(500);
        assertEquals(1, loaded.get());
    }
}

/*
 * Checks which CacheStrategy CacheStrategyManager picks for an ad request when caching is on and
 * strategy 2 is set for the request's position. The test installs a context whose database lands
 * in the cache dir and a global CacheConfig for posId 7. It registers two recording strategies
 * under keys 0 and 2 that share one latch and one result slot. After dispatchRequest it waits on
 * the latch, since the strategy may be called on another thread, then checks that the key 0
 * instance handled the request.
 */
package com.kwad.components.core.cache;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.widget.core.AppContext;

import android.content.Context;
import android.content.ContextWrapper;

import com.kwad.components.core.request.model.AdRequestModel;
import com.kwad.components.core.request.model.ImpInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CacheStrategyManagerTest {

    /**
     * Writes itself into the shared slot and counts down the shared latch, so the strategy that
     * ran can be told apart by identity.
     */
    static final class RecordingStrategy implements CacheStrategy {
        final CountDownLatch handled;
        final CacheStrategy[] chosen;

        /**
         * Both instances share one latch of count one, so whichever handles the request first
         * releases the wait.
         */
        RecordingStrategy(CountDownLatch handled, CacheStrategy[] chosen) {
            this.handled = handled;
            this.chosen = chosen;
        }

        @Override
        public String getName() {
            return "";
        }

        @Override
        public void handleRequest(AdRequestModel requestModel) {
            // The slot is written before countDown, so once await returns, the test thread sees
            // the write.
            chosen[0] = this;
            handled.countDown();
        }
    }

    // The cache component is not found (its class name is hidden), so the default strategy serves the request.
    @Test
    public void withoutTheCacheComponentTheDefaultStrategyServesTheRequest() throws Exception {
        // The cache database's name is hidden (empty); this context gives it a file.
        AppContext.context = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public Context getApplicationContext() {
                // Returning itself keeps the overridden database path for code that asks for the
                // application context.
                return this;
            }

            @Override
            public File getDatabasePath(String name) {
                // Every database name maps to this one file in the cache dir.
                return new File(getCacheDir(), "cache.db");
            }
        };
        // Position 7 matches request.scene.posId below.
        CacheConfig config = new CacheConfig(7L);
        // Strategy 2 is the configured one, so seeing key 0 run shows the fallback was taken.
        config.cacheStrategy = 2;
        config.cacheEnabled = true;
        // The manager reads this static instance; the finally block resets it so later tests don't
        // inherit it.
        CacheConfig.instance = config;
        try {
            CountDownLatch handled = new CountDownLatch(1);
            CacheStrategy[] chosen = new CacheStrategy[1];
            CacheStrategyManager manager = new CacheStrategyManager();
            RecordingStrategy defaultStrategy = new RecordingStrategy(handled, chosen);
            manager.strategies.put(0, defaultStrategy);
            manager.strategies.put(2, new RecordingStrategy(handled, chosen));
            AdRequestModel request = new AdRequestModel();
            request.scene = new ImpInfo();
            request.scene.posId = 7L;

            manager.dispatchRequest(request);

            // await returns false after ten seconds, failing the test instead of hanging it.
            assertTrue(handled.await(10, TimeUnit.SECONDS));
            // The default instance, not the key 2 one, wrote the slot.
            assertSame(defaultStrategy, chosen[0]);
        } finally {
            CacheConfig.instance = null;
        }
    }
}

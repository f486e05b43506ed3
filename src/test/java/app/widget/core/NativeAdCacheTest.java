package app.widget.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeAdCacheTest {

    @Test
    public void emptyCacheGivesNoAdAndStartsOnePreload() {
        // the app registers its ad SDK component at start; no ad config has been fetched on this host
        AdSdkRegistry.register(new AdSdkImpl());
        AdSdkRegistry.register(new AdSdkPlugin());
        NativeAdCache cache = new NativeAdCache();
        String requestCounter = StringDecoder.decode("");
        int requestsBefore = AppHelper.getSecureCounter(requestCounter);

        assertNull(cache.pollAd("native_ad", true));
        assertEquals(requestsBefore + 1, AppHelper.getSecureCounter(requestCounter));

        // the preload's request finds no slot config and ends without an ad
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cache.cachedAds.isEmpty());
    }
}

/*
 * Fills a NativeAdCache with two ads and polls it three times. It checks first-in first-out order,
 * a null from the empty cache and a secure counter that rose by exactly two.
 */
package app.widget.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeAdCacheTest {

    @Test
    public void pollAdHandsOutTheOldestCachedAdOnceAndCountsEachShow() {
        NativeAdCache cache = new NativeAdCache();
        LoadedAd first = new ShownAd();
        LoadedAd second = new ShownAd();
        cache.cachedAds.add(first);
        cache.cachedAds.add(second);
        String showCounter = StringDecoder.decode("");
        // The counter is read before polling, so only the change made by the polls is checked,
        // whatever earlier tests left behind.
        int showsBefore = AppHelper.getSecureCounter(showCounter);

        assertSame(first, cache.pollAd("native_ad", false));
        assertSame(second, cache.pollAd("native_ad", false));
        // the cache is empty now: no ad, and no show counted
        assertNull(cache.pollAd("native_ad", false));
        // Two ads handed out count two shows, and the empty poll adds none.
        assertEquals(showsBefore + 2, AppHelper.getSecureCounter(showCounter));
    }

    private static final class ShownAd extends LoadedAd {
        @Override
        public void attachTo(ViewGroup container) {
        }
    }
}

/*
 * Builds an enabled slot, feed-test, whose sequence flow lists two feed sources, installs it as
 * the cached ad config, and requests a native ad for it through NativeAdRequester. Neither source
 * gives an ad. The listener must then see exactly one onError and no onAdLoaded: a single failure
 * for the whole slot, not one per source.
 */
package app.widget.core;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** A list's feed ad slot whose sources have no ad ends in the listener's onError, with nothing to show. */
@RunWith(RobolectricTestRunner.class)
public class FeedAdSlotTest {

    @After
    public void tearDown() {
        // cachedConfig is static; clearing it keeps this slot out of later tests.
        AdConfigManager.cachedConfig = null;
    }

    @Test
    public void feedSlotWithNoFillFromItsSourcesReportsErrorOnce() {
        AdSlotConfig.AdConfigListener csjFeed = new AdSlotConfig.AdConfigListener();
        csjFeed.name = AdType.FEED.mName;
        csjFeed.adUnitId = "1001";
        AdSlotConfig.AdConfigListener ksFeed = new AdSlotConfig.AdConfigListener();
        ksFeed.name = AdType.KUAISHOU_FEED.mName;
        ksFeed.adUnitId = "2002";
        AdSlotConfig.AdStrategy slot = new AdSlotConfig.AdStrategy();
        slot.slotId = "feed-test";
        slot.isSlotEnable = true;
        slot.mSequenceFlow = Arrays.asList(csjFeed, ksFeed);
        AdSlotConfig config = new AdSlotConfig();
        config.mSlotInfoList = Arrays.asList(slot);
        // The slot is found by its id, so feed-test here must match the id passed to loadNativeAd
        // below.
        AdConfigManager.cachedConfig = config;
        // the app registers its ad listener part at start (AppInitializer.start2)
        AdSdkRegistry.register(new AdSdkPlugin());

        final List<String> errors = new ArrayList<>();
        final List<LoadedAd> loaded = new ArrayList<>();
        // the request NativeAdCache makes for a list's ad item
        NativeAdRequester.loadNativeAd(RuntimeEnvironment.getApplication(), 360, 0, "feed-test", new NativeAdListener() {
            @Override
            public void onAdLoaded(LoadedAd adInfo) {
                loaded.add(adInfo);
            }

            @Override
            public void onError(String errorMsg) {
                errors.add(errorMsg);
            }

            @Override
            public void onAdClicked() {
            }
        });
        // Runs work queued on the main looper, so the listener's callbacks arrive before the
        // counts are checked.
        ShadowLooper.idleMainLooper();

        assertEquals(0, loaded.size());
        assertEquals(1, errors.size());
    }
}

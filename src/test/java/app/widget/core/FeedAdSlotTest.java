package app.widget.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
        AdConfigManager.cachedConfig = null;
        ObjectPrefsCache.cache.remove("flow-test");
    }

    @Test
    public void feedSlotWithNoFillFromItsSourcesReportsErrorOnce() {
        useSlot("feed-test", 0, source(AdType.FEED.mName, "1001"), source(AdType.KUAISHOU_FEED.mName, "2002"));
        final List<String> errors = new ArrayList<>();
        final List<LoadedAd> loaded = new ArrayList<>();
        // the request NativeAdCache makes for a list's ad item
        loadNativeAd("feed-test", loaded, errors);

        assertEquals(0, loaded.size());
        assertEquals(1, errors.size());
    }

    @Test
    public void aStoredCursorAtTheFlowSizeStillAsksTheSlotsSources() {
        // a source type no loader takes: asking it fails at once, naming the type
        useSlot("flow-test", 1, source("no-such-type", "1001"), source(AdType.KUAISHOU_FEED.mName, "2002"));
        // the state a fresh slot gets (cursor 2), here for a slot of two sources
        CachedAd state = new CachedAd();
        state.slotId = "flow-test";
        state.flowSize = 2;
        state.cursor = 2;
        ObjectPrefsCache.cache.put("flow-test", state);
        final List<String> errors = new ArrayList<>();
        loadNativeAd("flow-test", new ArrayList<LoadedAd>(), errors);

        // the cursor is kept within the flow, and the source at its place (the first) is asked
        assertEquals(1, errors.size());
        assertTrue(errors.get(0), errors.get(0).contains("no-such-type"));
    }

    private static AdSlotConfig.AdConfigListener source(String name, String adUnitId) {
        AdSlotConfig.AdConfigListener source = new AdSlotConfig.AdConfigListener();
        source.name = name;
        source.adUnitId = adUnitId;
        return source;
    }

    private static void useSlot(String slotId, int flowMode, AdSlotConfig.AdConfigListener... sources) {
        AdSlotConfig.AdStrategy slot = new AdSlotConfig.AdStrategy();
        slot.slotId = slotId;
        slot.isSlotEnable = true;
        slot.flowMode = flowMode;
        slot.mSequenceFlow = Arrays.asList(sources);
        AdSlotConfig config = new AdSlotConfig();
        config.mSlotInfoList = Arrays.asList(slot);
        AdConfigManager.cachedConfig = config;
        // the app registers its ad listener part at start (AppInitializer.start2)
        AdSdkRegistry.register(new AdSdkPlugin());
    }

    private static void loadNativeAd(String slotId, final List<LoadedAd> loaded, final List<String> errors) {
        NativeAdRequester.loadNativeAd(RuntimeEnvironment.getApplication(), 360, 0, slotId, new NativeAdListener() {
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
        ShadowLooper.idleMainLooper();
    }
}

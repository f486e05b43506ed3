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

@RunWith(RobolectricTestRunner.class)
public class NativeAdRequesterTest {

    @After
    public void tearDown() {
        AdConfigManager.cachedConfig = null;
        ObjectPrefsCache.cache.remove("flow-test");
    }

    @Test
    public void aStoredCursorAtTheFlowSizeStillAsksTheSlotsSources() {
        // a source type no loader takes: asking it fails at once, naming the type
        AdSlotConfig.AdConfigListener unknown = new AdSlotConfig.AdConfigListener();
        unknown.name = "no-such-type";
        unknown.adUnitId = "1001";
        AdSlotConfig.AdConfigListener ksFeed = new AdSlotConfig.AdConfigListener();
        ksFeed.name = AdType.KUAISHOU_FEED.mName;
        ksFeed.adUnitId = "2002";
        AdSlotConfig.AdStrategy slot = new AdSlotConfig.AdStrategy();
        slot.slotId = "flow-test";
        slot.isSlotEnable = true;
        slot.flowMode = 1;
        slot.mSequenceFlow = Arrays.asList(unknown, ksFeed);
        AdSlotConfig config = new AdSlotConfig();
        config.mSlotInfoList = Arrays.asList(slot);
        AdConfigManager.cachedConfig = config;
        AdSdkRegistry.register(new AdSdkPlugin());
        // the state a fresh slot gets (cursor 2), here for a slot of two sources
        CachedAd state = new CachedAd();
        state.slotId = "flow-test";
        state.flowSize = 2;
        state.cursor = 2;
        ObjectPrefsCache.cache.put("flow-test", state);

        final List<String> errors = new ArrayList<>();
        NativeAdRequester.loadNativeAd(RuntimeEnvironment.getApplication(), 360, 0, "flow-test", new NativeAdListener() {
            @Override
            public void onAdLoaded(LoadedAd adInfo) {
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

        // the cursor is kept within the flow, and the source at its place (the first) is asked
        assertEquals(1, errors.size());
        assertTrue(errors.get(0), errors.get(0).contains("no-such-type"));
    }
}

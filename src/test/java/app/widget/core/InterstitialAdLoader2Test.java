/*
 * Builds a cached ad config whose one enabled slot lists two sources, starts an interstitial load
 * for that slot and drains the main looper. It then checks that each source's stored error counter
 * went up by exactly one. The config and the throttle context are static and shared across tests,
 * so tearDown clears both.
 */
package app.widget.core;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** An interstitial request goes through its slot's sources one after another: each source that gives no ad is counted, then the next is asked. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialAdLoader2Test {

    @After
    public void tearDown() {
        // Both statics outlive the test, so clearing them keeps later tests from seeing this slot
        // config or an application context left in the throttle.
        AdConfigManager.cachedConfig = null;
        AdErrorThrottle.context = null;
    }

    @Test
    public void triesEachSourceInTurnThenFails() {
        AdErrorThrottle.context = RuntimeEnvironment.getApplication();
        AdSlotConfig.AdConfigListener pangleFullScreen = source(AdType.FULL_SCREEN_VIDEO, "1001");
        AdSlotConfig.AdConfigListener kuaishouFullScreen = source(AdType.KUAISHOU_FULL_SCREEN, "2002");
        List<AdSlotConfig.AdConfigListener> sources = Arrays.asList(pangleFullScreen, kuaishouFullScreen);
        AdSlotConfig.AdStrategy slot = new AdSlotConfig.AdStrategy();
        slot.slotId = "inter";
        slot.isSlotEnable = true;
        slot.mSequenceFlow = sources;
        AdSlotConfig config = new AdSlotConfig();
        config.mSlotInfoList = Arrays.asList(slot);
        AdConfigManager.cachedConfig = config;

        // what the app's start sets up: its context and the ad bridge
        AppInitializer.Holder.INSTANCE.application = RuntimeEnvironment.getApplication();
        // A bridge is registered so the load has one to call, and the test expects it to give no
        // ad for either source.
        AdSdkRegistry.register(new EmptyAdBridge());
        InterstitialAdLoader2.loadInterstitialAd("inter", 0);
        // The load's steps may be posted to the main looper, and idling it runs them before the
        // counters are read.
        ShadowLooper.idleMainLooper();

        // each source was asked once and counted one failure
        assertEquals(1, AdErrorThrottle.getStoredInt("1001") >>> 27);
        assertEquals(1, AdErrorThrottle.getStoredInt("2002") >>> 27);
    }

    private static AdSlotConfig.AdConfigListener source(AdType type, String unitId) {
        AdSlotConfig.AdConfigListener source = new AdSlotConfig.AdConfigListener();
        source.name = type.mName;
        source.adUnitId = unitId;
        source.adErrorNum = 5;
        return source;
    }
}

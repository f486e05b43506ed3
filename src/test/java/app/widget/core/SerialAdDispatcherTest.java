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

/** Serial dispatch moves on to the next source after a source gives no ad, and fails after the last one. */
@RunWith(RobolectricTestRunner.class)
public class SerialAdDispatcherTest {

    @After
    public void tearDown() {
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

        AdRequestContext2 request = new AdRequestContext2(new AdRequest("inter", 1),
                new SlotListenerWrapper(new EmptyAdBridge(), new Marker10() { }));
        request.slotConfig = slot;
        new SerialAdDispatcher().dispatchAdRequest(RuntimeEnvironment.getApplication(), request, sources, true, null);
        ShadowLooper.idleMainLooper();

        // each source was asked once and counted one failure; the request ran past the last source
        assertEquals(1, AdErrorThrottle.getStoredInt("1001") >>> 27);
        assertEquals(1, AdErrorThrottle.getStoredInt("2002") >>> 27);
        assertEquals(2, request.position);
    }

    private static AdSlotConfig.AdConfigListener source(AdType type, String unitId) {
        AdSlotConfig.AdConfigListener source = new AdSlotConfig.AdConfigListener();
        source.name = type.mName;
        source.adUnitId = unitId;
        source.adErrorNum = 5;
        return source;
    }
}

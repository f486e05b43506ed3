/*
 * Drives reward-ad slot loading with a hand-built config placed in AdConfigManager's static cache.
 * The first test goes through the static AdLoader and drains Robolectric's main looper, expecting
 * one error across both sources and no ready ad. The second gives a RewardAdController a slot with
 * no sequence list and expects one error without idling the looper. tearDown clears the cache
 * because it is static state.
 */
package app.widget.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** A reward slot whose every source gives no ad ends in its listener's onError and is not ready to show. */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest {

    @After
    public void tearDown() {
        // cachedConfig is static and shared across the process, so leaving it set would hand this
        // slot to other test classes.
        AdConfigManager.cachedConfig = null;
    }

    @Test
    public void slotWithNoFillFromEverySourceReportsErrorOnce() {
        AdSlotConfig.AdConfigListener first = new AdSlotConfig.AdConfigListener();
        first.name = AdType.KUAISHOU_REWARD.mName;
        first.adUnitId = "3003";
        AdSlotConfig.AdConfigListener second = new AdSlotConfig.AdConfigListener();
        second.name = AdType.KUAISHOU_REWARD.mName;
        second.adUnitId = "3004";
        AdSlotConfig.AdStrategy slot = new AdSlotConfig.AdStrategy();
        slot.slotId = "reward-test";
        slot.isSlotEnable = true;
        // Two sources of the same type with different unit ids. The assertion allows one error in
        // total, not one per failing source.
        slot.mSequenceFlow = Arrays.asList(first, second);
        AdSlotConfig config = new AdSlotConfig();
        config.mSlotInfoList = Arrays.asList(slot);
        AdConfigManager.cachedConfig = config;

        final List<String> errors = new ArrayList<>();
        AdLoader.loadSlot(RuntimeEnvironment.getApplication(), "reward-test", collectingErrors(errors));
        // The load posts its work and callbacks to the main looper, so the looper must be drained
        // before the counts are checked.
        ShadowLooper.idleMainLooper();

        assertEquals(1, errors.size());
        assertFalse(AdLoader.isReady("reward-test"));
    }

    @Test
    public void slotWithoutASequenceListReportsTheEndOfTheList() {
        AdSlotConfig.AdStrategy slot = new AdSlotConfig.AdStrategy();
        slot.slotId = "reward-empty";
        // The controller is built on the application context and gets its slot and listener
        // through fields, bypassing AdLoader and the cached config.
        RewardAdController controller = new RewardAdController(RuntimeEnvironment.getApplication());
        controller.slotConfig = slot;
        final List<String> errors = new ArrayList<>();
        controller.adListener = collectingErrors(errors);

        // The looper is not idled here, so the single error has to be delivered during
        // loadCurrentSlot itself.
        controller.loadCurrentSlot();

        assertEquals(1, errors.size());
    }

    /** A listener that keeps each error it is told of. */
    private static AdLoader.LoadListener collectingErrors(final List<String> errors) {
        return new AdLoader.LoadListener() {
            @Override
            public void onReady(boolean delay) {
            }

            @Override
            public void onClick() {
            }

            @Override
            public void onShow() {
            }

            @Override
            public void onError(String errorMessage) {
                errors.add(errorMessage);
            }

            @Override
            public void onInfoLoaded(FullScreenAdLoader expiry) {
            }
        };
    }
}

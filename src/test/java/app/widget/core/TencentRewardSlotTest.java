/*
 * Builds an ad config with one enabled slot whose sequence holds a single reward-video source. It
 * then sets up the app context and the settings the way app start does, and loads the slot. The
 * error arrives only after the main looper runs, and the slot ends up not ready.
 */
package app.widget.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** A reward slot's Tencent source, with the Tencent app id in the ad config, asks the Tencent SDK; its no-fill ends the slot in onError. */
@RunWith(RobolectricTestRunner.class)
public class TencentRewardSlotTest {

    @After
    public void tearDown() {
        // Both are statics read during loading, and resetting them keeps this config out of later
        // tests.
        AdConfigManager.cachedConfig = null;
        SettingsLoader.instance = null;
    }

    @Test
    public void tencentRewardSourceWaitsForTheSdkThenFailsTheSlot() {
        AdSlotConfig.AdConfigListener tencent = new AdSlotConfig.AdConfigListener();
        tencent.name = AdType.REWARD_VIDEO.mName;
        tencent.adUnitId = "4005";
        AdSlotConfig.AdStrategy slot = new AdSlotConfig.AdStrategy();
        slot.slotId = "reward-tencent";
        slot.isSlotEnable = true;
        // The slot has only one source, so that source's failure leaves the slot nothing else to
        // try.
        slot.mSequenceFlow = Arrays.asList(tencent);
        AdSlotConfig config = new AdSlotConfig();
        config.mSlotInfoList = Arrays.asList(slot);
        // the Tencent app id under its (hidden) config key
        config.mConfigMap = Collections.singletonMap(StringDecoder.decode(""), "1110");
        AdConfigManager.cachedConfig = config;
        // what the ad set-up of the app's start does
        AppContextHolder2.init(RuntimeEnvironment.getApplication());
        // The settings are built from the same config the manager holds, so both see the same app
        // id.
        SettingsLoader.getInstance().init(config);

        final List<String> errors = new ArrayList<>();
        // loadSlot finds the slot by this id in the cached config.
        AdLoader.loadSlot(RuntimeEnvironment.getApplication(), "reward-tencent", new AdLoader.LoadListener() {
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
        });
        // the request waits on the SDK's answer
        assertTrue(errors.isEmpty());
        // Runs the work posted to the main looper, where the SDK's no-fill answer gets handled.
        ShadowLooper.idleMainLooper();

        // Exactly one onError call for the slot.
        assertEquals(1, errors.size());
        assertFalse(AdLoader.isReady("reward-tencent"));
    }
}

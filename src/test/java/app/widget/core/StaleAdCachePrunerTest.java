/*
 * Records an error for two ad units, installs a config that lists only one of them, and runs the
 * pruner. It then checks that the error preferences keep only the listed unit.
 */
package app.widget.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** At start the pruner drops the error records of ad units the current ad config no longer lists. */
@RunWith(RobolectricTestRunner.class)
public class StaleAdCachePrunerTest {

    @After
    public void tearDown() {
        // The config and the throttle context are statics, and clearing them keeps this test's
        // state out of the next test.
        AdConfigManager.cachedConfig = null;
        AdErrorThrottle.context = null;
    }

    @Test
    public void dropsErrorRecordsOfUnitsNoLongerConfigured() {
        AdErrorThrottle.context = RuntimeEnvironment.getApplication();
        AdSlotConfig.AdConfigListener kept = unit("unit-kept");
        // Each recordError leaves an entry under the unit id, which is the key that prefs.contains
        // checks below.
        AdErrorThrottle.recordError(kept);
        AdErrorThrottle.recordError(unit("unit-dropped"));

        AdSlotConfig.AdStrategy slot = new AdSlotConfig.AdStrategy();
        // The kept unit is the only one in the slot's sequence, so the dropped unit appears in no
        // slot of the config.
        slot.mSequenceFlow = Collections.singletonList(kept);
        AdSlotConfig config = new AdSlotConfig();
        config.mSlotInfoList = Collections.singletonList(slot);
        AdConfigManager.cachedConfig = config;

        StaleAdCachePruner.INSTANCE.run();

        SharedPreferences prefs = AdErrorThrottle.getPrefs();
        assertTrue(prefs.contains("unit-kept"));
        assertFalse(prefs.contains("unit-dropped"));
    }

    private static AdSlotConfig.AdConfigListener unit(String id) {
        AdSlotConfig.AdConfigListener unit = new AdSlotConfig.AdConfigListener();
        unit.adUnitId = id;
        unit.adErrorNum = 5;
        return unit;
    }
}

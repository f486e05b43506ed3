/*
 * Runs NativeLoadTask with a stub slot and a KsNativeLoader that records failure codes and
 * successes. The load helper builds the slot with a fixed numeric ADN id and a count of one, runs
 * the task and drains the main looper. The two tests differ only in the express flag, and both
 * expect the same single NO_AD failure and no success.
 */
package app.widget.core;

import static org.junit.Assert.assertEquals;

import com.bytedance.msdk.adapter.ks.KsNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsLoadManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The Kuaishou native adapter's load task asks Kuaishou for native ads, or for feed ads when the slot is an express
 * one; either way no ad fails the load once.
 */
@RunWith(RobolectricTestRunner.class)
public class KsNativeAdLoaderTest {

    private final List<Integer> failures = new ArrayList<>();
    private final List<Object> successes = new ArrayList<>();

    private final KsNativeLoader loader = new KsNativeLoader() {
        @Override
        public void notifyAdFailed(int code, String message) {
            failures.add(code);
        }

        @Override
        public void notifyAdSuccess(List ads) {
            successes.add(ads);
        }
    };

    private void load(final boolean express) {
        MediationAdSlotValueSet slot = new MediationAdSlotValueSet() {
            @Override
            public String getADNId() {
                // The id is numeric, so the load goes on to a real request instead of failing on
                // parsing.
                return "4000002";
            }

            @Override
            public int getAdCount() {
                return 1;
            }

            @Override
            public boolean isExpress() {
                return express;
            }
        };
        new NativeLoadTask(new KsNativeAdLoader(), RuntimeEnvironment.getApplication(), slot, loader).run();
        // Draining the main looper delivers any posted callback, so the two lists are final when
        // the asserts read them.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void noNativeAdFailsTheLoadOnce() {
        load(false);

        assertEquals(Collections.singletonList(KsLoadManager.NO_AD), failures);
        assertEquals(0, successes.size());
    }

    @Test
    public void anExpressSlotAsksForFeedAdsAndNoneFailsTheLoadOnce() {
        load(true);

        // The express path asks for feed ads yet reports no ad the same way: one NO_AD code and no
        // success.
        assertEquals(Collections.singletonList(KsLoadManager.NO_AD), failures);
        assertEquals(0, successes.size());
    }
}

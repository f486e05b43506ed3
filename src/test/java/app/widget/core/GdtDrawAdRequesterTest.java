/*
 * Loads a draw ad through GdtDrawAdRequester with a GdtDrawLoader subclass that records each
 * notifyAdFailed code and each notifyAdSuccess list instead of passing them on. No ad comes back
 * in the test environment, so the test expects one failure carrying NativeUnifiedAD.NO_AD and no
 * success.
 */
package app.widget.core;

import static org.junit.Assert.assertEquals;

import com.bytedance.msdk.adapter.gdt.GdtDrawLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.qq.e.ads.nativ.NativeUnifiedAD;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The GDT draw adapter asks GDT for native ads; no ad fails the load once with GDT's code. */
@RunWith(RobolectricTestRunner.class)
public class GdtDrawAdRequesterTest {

    @Test
    public void noAdFromGdtFailsTheLoadOnce() {
        final List<Integer> failures = new ArrayList<>();
        final List<Object> successes = new ArrayList<>();
        GdtDrawLoader loader = new GdtDrawLoader() {
            @Override
            public void notifyAdFailed(int code, String message) {
                failures.add(code);
            }

            @Override
            public void notifyAdSuccess(List ads) {
                successes.add(ads);
            }
        };
        // Only the id and an ad count of one are given; every other slot method keeps the base
        // class's behaviour.
        MediationAdSlotValueSet slot = new MediationAdSlotValueSet() {
            @Override
            public String getADNId() {
                return "9000001";
            }

            @Override
            public int getAdCount() {
                return 1;
            }
        };

        new GdtDrawAdRequester(loader).loadAd(RuntimeEnvironment.getApplication(), slot);
        // Lets callbacks posted to the main looper run before the recorded calls are checked.
        ShadowLooper.idleMainLooper();

        assertEquals(Collections.singletonList(NativeUnifiedAD.NO_AD), failures);
        assertEquals(0, successes.size());
    }
}

/*
 * Runs GdtExpressAdLoader twice through one helper, once with a slot marked express and once not,
 * and records what the loader is told. Each case expects exactly one failure and no success. The
 * failure's code is NativeExpressAD.NO_AD for the express slot and NativeUnifiedAD.NO_AD for the
 * native one.
 */
package app.widget.core;

import static org.junit.Assert.assertEquals;

import com.bytedance.msdk.adapter.gdt.GdtNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeUnifiedAD;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The GDT feed adapter asks GDT for express ads when the slot is an express one, else for native ads; no ad fails
 * the load once with GDT's code.
 */
@RunWith(RobolectricTestRunner.class)
public class GdtExpressAdLoaderTest {

    /**
     * JUnit makes a new instance for each test method, so these lists start empty in each case.
     */
    private final List<Integer> failures = new ArrayList<>();
    private final List<Object> successes = new ArrayList<>();

    private final GdtNativeLoader loader = new GdtNativeLoader() {
        @Override
        public void notifyAdFailed(int code, String message) {
            failures.add(code);
        }

        @Override
        public void notifyAdSuccess(List ads) {
            successes.add(ads);
        }
    };

    /**
     * express is final so the anonymous slot can return it from isExpress, the one value that
     * differs between the two tests.
     */
    private void load(final boolean express) {
        MediationAdSlotValueSet slot = new MediationAdSlotValueSet() {
            @Override
            public String getADNId() {
                return "9000002";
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
        new GdtExpressAdLoader(loader).loadAd(RuntimeEnvironment.getApplication(), slot);
        // Runs posted main-looper work, so any failure has been recorded by the time load returns.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void noExpressAdFailsTheLoadOnce() {
        load(true);

        assertEquals(Collections.singletonList(NativeExpressAD.NO_AD), failures);
        assertEquals(0, successes.size());
    }

    @Test
    public void aNativeSlotAsksForNativeAdsAndNoneFailsTheLoadOnce() {
        load(false);

        assertEquals(Collections.singletonList(NativeUnifiedAD.NO_AD), failures);
        assertEquals(0, successes.size());
    }
}

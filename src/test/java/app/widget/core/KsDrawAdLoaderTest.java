/*
 * Runs the draw-ad load task directly with a stub slot and a KsDrawLoader that records every
 * failure code and success list. After the task runs, the main looper is drained so any posted
 * callback has arrived. Each test then checks that exactly one failure came through.
 */
package app.widget.core;

import static org.junit.Assert.assertEquals;

import com.bytedance.msdk.adapter.ks.KsDrawLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsLoadManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The Kuaishou draw adapter's load task: Kuaishou's answer, or a slot id that is no number, fails the load once. */
@RunWith(RobolectricTestRunner.class)
public class KsDrawAdLoaderTest {

    private final List<Integer> failures = new ArrayList<>();
    private final List<Object> successes = new ArrayList<>();

    private final KsDrawLoader loader = new KsDrawLoader() {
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
     * Only the ADN id and the ad count are overridden; the loader has to read the id as a number.
     */
    private static MediationAdSlotValueSet slot(final String adnId) {
        return new MediationAdSlotValueSet() {
            @Override
            public String getADNId() {
                return adnId;
            }

            @Override
            public int getAdCount() {
                return 1;
            }
        };
    }

    @Test
    public void noDrawAdFromKuaishouFailsTheLoadOnce() {
        new AdInitTask(new KsDrawAdLoader(loader), RuntimeEnvironment.getApplication(), slot("4000001")).run();
        // Callbacks may be posted to the main looper, and idling it delivers them before the lists
        // are checked.
        ShadowLooper.idleMainLooper();

        // A numeric slot id is accepted and the request gets no ad back, so the one recorded code
        // is NO_AD and no success arrives.
        assertEquals(Collections.singletonList(KsLoadManager.NO_AD), failures);
        assertEquals(0, successes.size());
    }

    @Test
    public void aSlotIdThatIsNoNumberFailsBeforeAsking() {
        new AdInitTask(new KsDrawAdLoader(loader), RuntimeEnvironment.getApplication(), slot("draw")).run();
        ShadowLooper.idleMainLooper();

        // The id "draw" cannot be read as a number, so the load fails with the loader's own code,
        // 80001, before anything is requested.
        assertEquals(Arrays.asList(80001), failures);
    }
}

/*
 * Checks how RewardLoadCallback passes load outcomes to a RewardVideoAdListener. A successful load
 * must call onRewardVideoResult exactly once and stamp the template with a trace naming the
 * calling test method, leaving the cache trace unset. An error must be forwarded exactly once with
 * its code. A shared list records each listener call in order.
 */
package com.kwad.components.ad.reward.load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardLoadCallbackTest {
    /**
     * Each listener method appends its own tag, so the checks see both how many calls arrived and
     * which ones.
     */
    private final List<String> heard = new ArrayList<>();

    private final KsLoadManager.RewardVideoAdListener listener = new KsLoadManager.RewardVideoAdListener() {
        @Override
        public void onError(int code, String msg) {
            heard.add("error " + code);
        }

        @Override
        public void onRewardVideoResult(List<? extends KsRewardVideoAd> ads) {
            heard.add("result");
        }

        @Override
        public void onRewardVideoAdLoad(List<? extends KsRewardVideoAd> ads) {
            heard.add("cached");
        }
    };

    @Test
    public void loadedDataReachesTheListenerAndTheTemplateKeepsWhoDeliveredIt() {
        // The callback is built with the current elapsed realtime as its starting point.
        RewardLoadCallback callback = new RewardLoadCallback(SystemClock.elapsedRealtime(), listener);
        AdTemplate adTemplate = new AdTemplate();

        // An empty ad list is enough, since only the choice of listener method and the trace are
        // checked.
        callback.notifyLoadSuccess(adTemplate, new ArrayList<KsRewardVideoAd>());

        assertEquals(1, heard.size());
        assertEquals("result", heard.get(0));
        // The trace is expected to name this test method; passing it as the failure message shows
        // the actual trace when the check fails.
        assertTrue(adTemplate.mDataLoadTraceElement,
                adTemplate.mDataLoadTraceElement.contains("loadedDataReachesTheListenerAndTheTemplateKeepsWhoDeliveredIt"));
        // Only a load took place, not a cache delivery, so the cache trace must stay null.
        assertNull(adTemplate.mDataCacheTraceElement);
    }

    @Test
    public void anErrorIsPassedOnWithItsCode() {
        // The code 40003 must arrive unchanged; the message "none" is not part of the recorded
        // tag.
        new RewardLoadCallback(SystemClock.elapsedRealtime(), listener).onError(40003, "none");

        assertEquals(1, heard.size());
        assertEquals("error 40003", heard.get(0));
    }
}

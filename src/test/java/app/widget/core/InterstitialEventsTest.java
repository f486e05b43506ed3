/*
 * Follows interstitial events from their source to whoever listens. A reward sent through
 * RewardCallback must reach the callback handed to InterstitialBridge, and AdEventForwarder must
 * turn an engine's loaded ad and its error into the listener's loaded and failed calls.
 * InterstitialLoadListener must move a request along the slot's source list when a source fails.
 * Each test records calls in plain lists and asserts on them afterwards, and nothing is shared
 * between tests.
 */
package app.widget.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** How the interstitial's events reach the side that waits for them. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialEventsTest {

    /** The mediation SDK's callback given to the GDT interstitial bridge (40009) hears the ad's reward (60007). */
    @Test
    public void theRewardGoesToTheCallbackTheSdkGave() {
        // Each call's id and the map read under key 50010 are recorded in order, so the asserts
        // can check that exactly one call came and what it carried.
        final List<Integer> calls = new ArrayList<>();
        final List<Object> rewards = new ArrayList<>();
        Bridge sdkCallback = new Bridge() {
            @Override
            public <T> T call(int id, ValueSet valueSet, Class<T> cls) {
                calls.add(id);
                rewards.add(valueSet.objectValue(50010, Map.class));
                return null;
            }

            @Override
            public ValueSet values() {
                return null;
            }
        };
        // The wrapped ad is built with nulls and an empty id; the test only drives the bridge and
        // never uses the ad itself.
        InterstitialBridge bridge = new InterstitialBridge(new UnifiedInterstitialAD(null, "", null));
        // The callback has to be in place before the reward is sent, or the reward below has
        // nothing to reach and calls stays empty.
        bridge.call(40009, MediationValueSetBuilder.create().add(50009, sdkCallback).build(), Void.class);

        Map<String, Object> reward = Collections.singletonMap("transId", (Object) "t1");
        new RewardCallback(bridge).onReward(reward);

        assertEquals(Collections.singletonList(60007), calls);
        // assertSame rather than assertEquals: the very map given to onReward must come through,
        // not an equal one.
        assertSame(reward, rewards.get(0));
    }

    /** A full-screen engine's loaded ad reaches the listener as loaded, its error as failed. */
    @Test
    public void theForwarderTellsLoadedAsLoadedAndErrorsAsFailed() {
        final List<Object> loaded = new ArrayList<>();
        final List<Object> failed = new ArrayList<>();
        AdEventListener4 listener = new AdEventListener4() {
            @Override
            public void onAdLoaded(AdLoadFailure adNode) {
                loaded.add(adNode);
            }

            @Override
            public void onAdFailed(ErrorInfo eventInfo) {
                failed.add(eventInfo);
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClosed() {
            }
        };
        AdRequest request = new AdRequest("slot1", 2);
        // The forwarder and the request use the same slot id, slot1.
        AdEventForwarder forwarder = new AdEventForwarder("slot1", 0, request, null, listener, "placement1");
        AdLoaderBase ad = new AdLoaderBase() {
            @Override
            public void load() {
            }
        };

        // The listener does not get the engine as is: it gets an AdLoadFailure that holds it in
        // adPolicy, which the assert below unwraps.
        forwarder.onAdLoaded(ad);
        ErrorInfo error = new ErrorInfo(request, AdType.FULL_SCREEN_VIDEO, AdErrorType.NO_FILL, "no ad");
        forwarder.onAdFailed(error);

        assertEquals(1, loaded.size());
        assertSame(ad, ((AdLoadFailure) loaded.get(0)).adPolicy);
        // The same error object must reach onAdFailed, in one call only.
        assertEquals(Collections.singletonList((Object) error), failed);
    }

    /** An interstitial source that fails sends the request on to the next source of the slot. */
    @Test
    public void aFailedSourceMovesTheRequestToTheNextSource() {
        AdRequest request = new AdRequest("slot2", 1);
        // The wrapper has no one to tell at the end, so the outcome is read from the request
        // counter and the context's position instead.
        AdRequestContext2 requestContext = new AdRequestContext2(request, new SlotListenerWrapper(null, null));
        AdSlotConfig.AdConfigListener first = new AdSlotConfig.AdConfigListener();
        first.name = AdType.TENCENT_INTERSTITIAL.mName;
        first.adUnitId = "unit1";
        AdSlotConfig.AdConfigListener second = new AdSlotConfig.AdConfigListener();
        // A name that matches no AdType leaves this source without a loader, so trying it fails at
        // once and the walk ends.
        second.name = "unknown";
        second.adUnitId = "unit2";
        InterstitialLoadListener listener = new InterstitialLoadListener(requestContext, "slot2", 0, "label", first,
                request, null, null, false, RuntimeEnvironment.getApplication(), Arrays.asList(first, second),
                "placement2", AdType.TENCENT_INTERSTITIAL, null);

        listener.onAdFailed(new ErrorInfo(request, AdType.TENCENT_INTERSTITIAL, AdErrorType.NO_FILL, "no ad"));

        // the second source was tried (request counter 1) and, having no loader, failed too: none is left
        assertEquals(1, request.counter);
        // Position 2 equals the list size: both sources were used and the walk stopped past the
        // end rather than wrapping round.
        assertEquals(2, requestContext.position);
    }
}

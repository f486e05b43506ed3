/*
 * Calls FeedAdListenerBridge directly with SDK call codes and a ValueSet built by ParamBundle, and
 * watches which FeedAdListener callback fires. Code 164102 with a list of bridges at index 0 must
 * reach onFeedAdLoad with one entry per bridge, in order; the test casts each to k and expects its
 * a field to be that bridge. Code 164101 with an int and a string at indices 0 and 1 must reach
 * onError. Each test also checks that the other callback stayed silent.
 */
package com.bytedance.sdk.openadsdk.g.a.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.widget.core.ParamBundle;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.c.a.a.k;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** The SDK answers a feed request through the listener bridge: loaded ads come back wrapped, errors as code+message. */
public class FeedAdBridgeTest {

    /**
     * JUnit makes a new instance for each test, so these start null and stay null unless their
     * callback fires.
     */
    private List<TTFeedAd> loaded;
    private String error;

    private final TTAdNative.FeedAdListener listener = new TTAdNative.FeedAdListener() {
        @Override
        public void onError(int code, String message) {
            error = code + ":" + message;
        }

        @Override
        public void onFeedAdLoad(List<TTFeedAd> ads) {
            loaded = ads;
        }
    };

    @Test
    public void loadedBridgesReachTheListenerAsFeedAds() {
        Bridge first = ParamBundle.DEFAULT_BRIDGE;
        // Any Bridge works as a list element; this one has no listener and is never called.
        Bridge second = new FeedAdListenerBridge(null);
        ParamBundle pb = ParamBundle.of(1);
        pb.values.put(0, Arrays.asList(first, second));

        new FeedAdListenerBridge(listener).call(164102, pb.build(), Void.class);

        // Count and order must match the list passed in at index 0.
        assertEquals(2, loaded.size());
        assertSame(first, ((k) loaded.get(0)).a);
        assertSame(second, ((k) loaded.get(1)).a);
        assertNull(error);
    }

    @Test
    public void errorCallCarriesCodeAndMessage() {
        ParamBundle pb = ParamBundle.of(2);
        pb.values.put(0, 20001);
        pb.values.put(1, "no fill");

        new FeedAdListenerBridge(listener).call(164101, pb.build(), Void.class);

        assertEquals("20001:no fill", error);
        // An error call must not also deliver an ad list.
        assertNull(loaded);
    }
}

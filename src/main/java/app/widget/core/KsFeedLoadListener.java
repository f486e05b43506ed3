/*
 * Handles the KsLoadManager feed-ad callbacks and reports each outcome to the mediation
 * KsNativeLoader. SDK errors pass straight through as failures. A delivered list becomes one
 * bridge per non-null ad, each handed to a KsFeedNativeAd built from the stored context, the slot
 * values and the `loading` value of the KsNativeAdLoader.
 */
package app.widget.core;

import android.content.Context;

import androidx.annotation.Nullable;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.msdk.adapter.ks.KsNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.ArrayList;
import java.util.List;

public class KsFeedLoadListener implements KsLoadManager.FeedAdListener {
    public final MediationAdSlotValueSet feedSlotValues;
    public final Context loadContext;
    public final KsNativeAdLoader loadListener;
    public final KsNativeLoader loader;

    public KsFeedLoadListener(KsNativeAdLoader feedLoadParams, KsNativeLoader nativeLoader, Context context, MediationAdSlotValueSet feedAdSlotValues) {
        this.loadListener = feedLoadParams;
        this.loader = nativeLoader;
        this.loadContext = context;
        this.feedSlotValues = feedAdSlotValues;
    }

    @Override
    public void onError(int i, String msg) {
        this.loader.notifyAdFailed(i, msg);
    }

    @Override
    public void onFeedAdLoad(@Nullable List<? extends KsFeedAd> feedAds) {
        ArrayList<Bridge> gmBridges;
        // A null or empty list is reported as failure code 80001 and the method returns. Each call
        // therefore ends in exactly one failure or one success notification.
        if (feedAds == null || feedAds.isEmpty()) {
            this.loader.notifyAdFailed(80001, StringCodec.decode(""));
            return;
        }
        gmBridges = new ArrayList<>();
        // Null entries are skipped, so the success list can be shorter than the input. For
        // example, three ads with one null give two bridges. Each bridge comes fresh from the
        // loader and is passed to a new KsFeedNativeAd, which is not kept here.
        for (KsFeedAd feedAd : feedAds) {
            if (feedAd != null) {
                Bridge bridge = this.loader.getGMBridge();
                new KsFeedNativeAd(this.loadContext, feedAd, this.feedSlotValues, bridge, this.loader, this.loadListener.loading);
                gmBridges.add(bridge);
            }
        }
        this.loader.notifyAdSuccess(gmBridges);
    }
}

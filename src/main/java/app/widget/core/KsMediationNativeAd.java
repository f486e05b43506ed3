/*
 * Wraps a loaded native ad for the mediation bridge. The constructor reports the ad's values to
 * the SDK once, right after the superclass is set up. call() then answers every later bridge query
 * with a default.
 */
package app.widget.core;

import android.content.Context;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.ks.KsNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.bridge.native_ad.MediationNativeAd;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationValueUtil;
import com.kwad.sdk.api.KsNativeAd;

/**
 * A loaded Kuaishou native ad handed to the mediation SDK: like the feed ad (KsFeedNativeAd) it tells the SDK its
 * price when the client bids and its kind; calls it does not handle get the default answer.
 */
public class KsMediationNativeAd extends MediationNativeAd {
    public KsNativeAd nativeAd;

    public KsMediationNativeAd(Context context, KsNativeAd nativeAd, MediationAdSlotValueSet slotValues, Bridge bridge,
                           KsNativeLoader loader, boolean asyncRender) {
        super(loader, bridge);
        this.nativeAd = nativeAd;
        MediationValueSetBuilder builder = MediationValueSetBuilder.create();
        // The eCPM is sent under 8016 only when the slot bids on the client, and a negative eCPM
        // is clamped, so -1 is reported as 0.0.
        if (isClientBidding()) {
            builder.add(8016, Math.max(nativeAd.getECPM(), 0.0));
        }
        // The interaction type is translated through AppUtils.mapCode before it is reported.
        builder.add(8059, AppUtils.mapCode(nativeAd.getInteractionType()));
        // This must run after both adds, because the builder is built once here and is not kept.
        notifyNativeValue(builder.build());
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        // The request id and values are ignored, and checkClassType supplies the default answer
        // for the requested class.
        return MediationValueUtil.checkClassType(cls);
    }
}

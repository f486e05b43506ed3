/*
 * Receives native ad results from the ad SDK's load manager and hands them to the mediation
 * loader. Each returned ad is paired with a fresh bridge from the loader and wrapped in a
 * KsMediationNativeAd, together with the slot values and the owner's loading value. The list of
 * bridges is then reported as a success.
 */
package app.widget.core;

import android.content.Context;

import androidx.annotation.Nullable;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.msdk.adapter.ks.KsNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;

import java.util.ArrayList;
import java.util.List;

public class KsNativeAdListener implements KsLoadManager.NativeAdListener {

    public final KsNativeAdLoader owner;
    public final KsNativeLoader loader;
    public final Context context;
    public final MediationAdSlotValueSet slotValues;

    public KsNativeAdListener(KsNativeAdLoader owner, KsNativeLoader loader,
                              Context context, MediationAdSlotValueSet slotValues) {
        this.owner = owner;
        this.loader = loader;
        this.context = context;
        this.slotValues = slotValues;
    }

    @Override
    public void onError(int code, String message) {
        this.loader.notifyAdFailed(code, message);
    }

    @Override
    public void onNativeAdLoad(@Nullable List<KsNativeAd> gmBridges) {
        // A null or empty list is treated as a failure with the fixed code 80001, not as an empty
        // success.
        if (gmBridges != null && !gmBridges.isEmpty()) {
            ArrayList<Bridge> ks = new ArrayList<>();
            for (KsNativeAd ksNativeAd : gmBridges) {
                Bridge t1 = this.loader.getGMBridge();
                // The wrapper is not kept here; only the bridge it was given goes into the success
                // list.
                new KsMediationNativeAd(this.context, ksNativeAd, this.slotValues, t1, this.loader, owner.loading);
                ks.add(t1);
            }
            this.loader.notifyAdSuccess(ks);
        } else {
            this.loader.notifyAdFailed(80001, StringDecoder.decode(""));
        }
    }
}

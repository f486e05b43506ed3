/*
 * Wraps a loaded GDT unified native ad for the mediation SDK. When the slot bids on the client, it
 * reports the ad's eCPM once, at construction.
 */
package app.widget.core;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.bridge.native_ad.MediationNativeAd;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationValueUtil;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * A loaded GDT draw (native) ad handed to the mediation SDK: it tells the SDK its price when the client bids and
 * is asked for readiness; calls it does not handle get the default answer.
 */
public class NativeAdWrapper extends MediationNativeAd {
    public NativeUnifiedADData adData;

    public NativeAdWrapper(NativeUnifiedADData adData, MediationAdLoaderImpl loader, Bridge bridge,
                           VideoOption videoOption, boolean autoPlay) {
        super(loader, bridge);
        this.adData = adData;
        // Only client bidding sends a value: the eCPM goes under key 8016 floored at zero, so an
        // eCPM of -1 is sent as 0.0. Otherwise nothing is notified.
        if (isClientBidding()) {
            MediationValueSetBuilder builder = MediationValueSetBuilder.create();
            builder.add(8016, Math.max(adData.getECPM(), 0.0));
            notifyNativeValue(builder.build());
        }
    }

    /**
     * Every call, whatever its code or values, gets the answer MediationValueUtil.checkClassType
     * gives for the requested class.
     */
    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        return MediationValueUtil.checkClassType(cls);
    }
}

/*
 * Feed-ad variant of NativeAdWrapper: the constructor hands the GDT ad data, mediation loader,
 * bridge, video options and autoplay flag to the wrapper, which does all the work.
 */
package app.widget.core;

import android.content.Context;
import android.widget.FrameLayout;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * A loaded GDT native (self-rendered) feed ad handed to the mediation SDK, as the draw ad (NativeAdWrapper) is.
 */
public class GdtNativeAd extends NativeAdWrapper {

    public GdtNativeAd(Context context, MediationAdLoaderImpl loader, Bridge bridge, NativeUnifiedADData adData,
                       FrameLayout.LayoutParams logoParams, VideoOption videoOption, boolean autoPlay) {
        super(adData, loader, bridge, videoOption, autoPlay);
    }
}

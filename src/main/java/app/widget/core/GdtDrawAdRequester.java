/*
 * Loads draw-style native ads for a mediation loader. loadAd builds a NativeUnifiedAD for the
 * slot's network id with a listener, applies optional video duration limits, then starts a load
 * for the slot's ad count. On success, each returned ad gets a fresh bridge from the loader and a
 * NativeAdWrapper, and all the bridges are reported together. An empty result or an error is
 * reported as a failure.
 */
package app.widget.core;

import android.content.Context;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.msdk.adapter.gdt.GdtDrawLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class GdtDrawAdRequester {

    public final GdtDrawLoader loader;

    /**
     * Passed to every wrapper built from load results, so it must be set before those results
     * arrive.
     */
    public boolean autoPlay;

    public GdtDrawAdRequester(GdtDrawLoader gdtDrawLoader) {
        this.loader = gdtDrawLoader;
    }

    public final void loadAd(Context context, MediationAdSlotValueSet mediationAdSlotValueSet) {
        NativeUnifiedAD nativeUnifiedAD = new NativeUnifiedAD(context,
                mediationAdSlotValueSet.getADNId(), new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                // A null or empty list counts as a failure with code 80001, the same code onNoAD
                // uses when it receives no error object.
                if (list != null && list.size() > 0) {
                    ArrayList<Bridge> bridgeList = new ArrayList<>();
                    for (NativeUnifiedADData nativeUnifiedADData : list) {
                        Bridge bridge = loader.getGMBridge();
                        // Starts as a freshly built default option. It is replaced by the slot's
                        // own option only when that value is a VideoOption, so a value of any
                        // other type is ignored.
                        VideoOption videoOption =
                                new VideoOption.Builder().build();
                        if (mediationAdSlotValueSet.getGdtVideoOption()
                                instanceof VideoOption) {
                            videoOption =
                                    (VideoOption) mediationAdSlotValueSet.getGdtVideoOption();
                        }
                        // The wrapper object is not stored here; only its bridge is collected for
                        // reporting.
                        new NativeAdWrapper(nativeUnifiedADData, loader, bridge, videoOption, autoPlay);
                        bridgeList.add(bridge);
                    }
                    loader.notifyAdSuccess(bridgeList);
                } else {
                    loader.notifyAdFailed(80001, StringDecoder.decode(""));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                if (adError != null) {
                    loader.notifyAdFailed(adError.getErrorCode(), adError.getErrorMsg());
                } else {
                    loader.notifyAdFailed(80001, StringDecoder.decode(""));
                }
            }
        });
        int gdtMaxVideoDuration = mediationAdSlotValueSet.getGdtMaxVideoDuration();
        int gdtMinVideoDuration = mediationAdSlotValueSet.getGdtMinVideoDuration();
        // A limit of zero or less leaves that bound unset. For example, a minimum of 5 and a
        // maximum of 0 sets only the minimum.
        if (gdtMinVideoDuration > 0) {
            nativeUnifiedAD.setMinVideoDuration(gdtMinVideoDuration);
        }
        if (gdtMaxVideoDuration > 0) {
            nativeUnifiedAD.setMaxVideoDuration(gdtMaxVideoDuration);
        }
        nativeUnifiedAD.loadData(mediationAdSlotValueSet.getAdCount());
    }
}

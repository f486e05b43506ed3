/*
 * Adapts the banner SDK's listener callbacks into event codes sent through the handler's Caller
 * objects. Click, close, exposure and leave-app events go to the caller held by the ad wrapper,
 * which exists only after a successful receive. onADReceive wraps the loaded banner view and
 * reports it, with the wrapper attached, to the handler's own caller. onNoAD hands the SDK error
 * to the handler's error path.
 */
package app.widget.core;

import com.bykv.vk.openvk.api.proto.Caller;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

public class BannerAdListener implements UnifiedBannerADListener {
    public final BannerAdHandler handler;

    public BannerAdListener(BannerAdHandler bannerAdHandler) {
        this.handler = bannerAdHandler;
    }

    @Override // com.qq.e.ads.banner2.UnifiedBannerADListener
    public void onADClicked() {
        CommonUtils.logInfo(StringDecoder.decode(""));
        // The wrapper is null until onADReceive has wrapped a banner, so earlier events are logged
        // but not forwarded.
        BannerAdWrapper bannerAdWrapper = this.handler.adWrapper;
        if (bannerAdWrapper != null) {
            Caller caller = bannerAdWrapper.caller;
            if (caller != null) {
                caller.call(60004, null, Void.class);
            }
        }
    }

    @Override // com.qq.e.ads.banner2.UnifiedBannerADListener
    public void onADClosed() {
        CommonUtils.logInfo(StringDecoder.decode(""));
        BannerAdWrapper bannerAdWrapper = this.handler.adWrapper;
        if (bannerAdWrapper != null) {
            Caller caller = bannerAdWrapper.caller;
            if (caller != null) {
                caller.call(60006, null, Void.class);
            }
        }
    }

    @Override // com.qq.e.ads.banner2.UnifiedBannerADListener
    public void onADExposure() {
        CommonUtils.logInfo(StringDecoder.decode(""));
        BannerAdWrapper bannerAdWrapper = this.handler.adWrapper;
        if (bannerAdWrapper != null) {
            Caller caller = bannerAdWrapper.caller;
            if (caller != null) {
                caller.call(60009, null, Void.class);
            }
        }
    }

    @Override // com.qq.e.ads.banner2.UnifiedBannerADListener
    public void onADLeftApplication() {
        CommonUtils.logInfo(StringDecoder.decode(""));
        BannerAdWrapper bannerAdWrapper = this.handler.adWrapper;
        if (bannerAdWrapper != null) {
            Caller caller = bannerAdWrapper.caller;
            if (caller != null) {
                caller.call(60012, null, Void.class);
            }
        }
    }

    @Override // com.qq.e.ads.banner2.UnifiedBannerADListener
    public void onADReceive() {
        CommonUtils.logInfo(StringDecoder.decode(""));
        // Without a caller on the handler the load result is logged only and no wrapper is
        // created.
        Caller caller = this.handler.caller;
        if (caller != null) {
            MediationValueSetBuilder create = MediationValueSetBuilder.create();
            BannerAdHandler bannerAdHandler = this.handler;
            UnifiedBannerView unifiedBannerView = bannerAdHandler.banner;
            // If the banner view is null, the wrapper from any earlier receive stays in place and
            // is what gets reported below, possibly null.
            if (unifiedBannerView != null) {
                bannerAdHandler.adWrapper = new BannerAdWrapper(unifiedBannerView);
            }
            // The wrapper travels to the caller inside the value set so later events can reach it
            // through its own caller.
            create.add(50005, this.handler.adWrapper);
            this.handler.caller.call(60008, create.build(), null);
        }
    }

    @Override // com.qq.e.ads.banner2.UnifiedBannerADListener
    public void onNoAD(AdError adError) {
        CommonUtils.logInfo(StringDecoder.decode("") + adError);
        // Passing the handler lets the static error path reach the handler's state for this failed
        // load.
        BannerAdHandler.handleError(this.handler, adError);
    }
}

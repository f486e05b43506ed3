/*
 * Groups the state for mediation-side ads. AdItem and BidItem are abstract holders of loaded LADI
 * ads whose subclasses supply compute() or request(), and BannerAd keeps a banner view with its
 * bridge object and price. The outer manager field is reached from a banner through
 * BannerAd.outer.
 */
package app.widget.core;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.LADI;

/**
 * The GDT ads of the mediation adapters with their bidding.
 */
public class AdTracking {
    /** The mediation loader told the outcome of a load, and asked how the slot bids. */
    public MediationAdLoaderImpl manager;

    /** A loaded ad (asked for readiness) and its express view, rendered on the main thread; works out a value when asked. */
    public abstract static class AdItem {
        public LADI ad;
        public NativeExpressADView expressView;

        public abstract Object compute();
    }

    /** A bidding ad: asked for readiness and told the bidding outcome at its price; makes its request when asked. */
    public abstract static class BidItem {
        public LADI ladAd;
        public LADI biddingAd;
        public LADI notifier;

        public abstract Object request();

        public double getCpm() {
            // The price comes from notifier alone. With no notifier the CPM reads 0 rather than
            // failing, even when ladAd or biddingAd is set.
            return notifier != null ? notifier.getECPM() : 0;
        }
    }

    /** A banner ad: told once whether it loaded, with its price as the slot bids; its events go to the mediation ad. */
    public static class BannerAd {
        /**
         * The owning AdTracking, passed to the constructor because BannerAd is a static nested
         * class and has no implicit outer reference.
         */
        public final AdTracking outer;
        public UnifiedBannerView ad;
        public Bridge mGMAd;
        public boolean notified;
        public double cpm;
        public String cpmLevel;

        public BannerAd(AdTracking outer) {
            this.outer = outer;
        }

        public void setCpm(double cpm) {
            this.cpm = cpm;
        }

        public void setCpmLevel(String cpmLevel) {
            this.cpmLevel = cpmLevel;
        }
    }
}

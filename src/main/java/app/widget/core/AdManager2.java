package app.widget.core;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.pi.LADI;

/**
 * The GDT banner slots of the mediation adapters.
 */
public class AdManager2 {

    /** A loaded ad that hears it lost the bidding. */
    public static class AdHolder {
        public LADI ad;
    }

    /** A loaded ad that hears the bidding outcome. */
    public static class AdItem {
        public LADI notifier;
    }

    /** A loaded banner view, asked for readiness. */
    public static class BannerHolder {
        public UnifiedBannerView bannerView;
    }
}

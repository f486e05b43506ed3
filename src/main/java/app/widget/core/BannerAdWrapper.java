/*
 * Pairs a loaded banner view with the callback its events go to.
 */
package app.widget.core;

import com.bykv.vk.openvk.api.proto.Caller;
import com.qq.e.ads.banner2.UnifiedBannerView;

/**
 * A loaded GDT banner ad of the mediation adapters with the mediation callback its events go to.
 */
public class BannerAdWrapper {
    public final UnifiedBannerView banner;
    /**
     * Not final: the callback is set after construction.
     */
    public Caller caller;

    public BannerAdWrapper(UnifiedBannerView banner) {
        this.banner = banner;
    }
}

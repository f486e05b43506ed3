/*
 * Answers a mediation readiness query for a GDT banner: it is ready only when the holder's banner
 * view exists and reports isValid().
 */
package app.widget.core;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.qq.e.ads.banner2.UnifiedBannerView;

import java.util.concurrent.Callable;

public class BannerReadyChecker implements Callable {

    public final GdtAdSlot.BannerHolder holder;

    public BannerReadyChecker(GdtAdSlot.BannerHolder holder) {
        this.holder = holder;
    }

    @Override
    public Object call() {
        // The view is read once into a local, so the null check and the isValid call see the same
        // object.
        UnifiedBannerView bannerView = this.holder.bannerView;
        return (bannerView != null && bannerView.isValid()) ?
            MediationConstant.AdIsReadyStatus.AD_IS_READY : MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }
}

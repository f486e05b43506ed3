/*
 * Abstract base whose subclasses set up a GDT slot from mediation slot values, with three small
 * holders for a loaded ad, a bidding notifier and a banner view.
 */
package app.widget.core;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.pi.LADI;

/**
 * The GDT banner slots of the mediation adapters: each sets its slot up for the slot values the mediation SDK gives
 * (on the thread AdSlotInitTask runs on).
 */
public abstract class GdtAdSlot {

    /**
     * Called with the mediation SDK's slot values and a Context; each subclass reads from them
     * what its banner slot needs.
     */
    public abstract void initSlot(MediationAdSlotValueSet slotValues, Context context);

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

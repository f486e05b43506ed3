package app.widget.core;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.LADI;

/**
 * The GDT ads of the mediation adapters with their bidding.
 */
public class AdTracking {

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
            return notifier != null ? notifier.getECPM() : 0;
        }
    }
}

/*
 * Holds a loaded GDT native ad whose price is read from its eCPM.
 */
package app.widget.core;

import com.qq.e.comm.pi.LADI;

/**
 * The GDT native slots of the mediation adapters.
 */
public class NativeAdLoader {

    /** A loaded native ad that hears it won the bidding at its price. */
    public static class NativeAdItem {
        public LADI adData;

        /**
         * Zero when no ad is attached.
         */
        public double getCpm() {
            return adData != null ? adData.getECPM() : 0;
        }
    }
}

package app.widget.core;

import com.kwad.sdk.api.KsNativeAd;

/**
 * The Kuaishou native slot of the mediation adapters.
 */
public class AdLoadHelper {

    /** A loaded native ad, whose video listener is dropped when it is released. */
    public static class NativeAdWrapper {
        public KsNativeAd ksNativeAd;
    }
}

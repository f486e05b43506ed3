/*
 * Only a holder type is declared here: AdResultSource carries one interstitial ad in a public
 * mutable field.
 */
package app.widget.core;

import com.kwad.sdk.api.KsInterstitialAd;

/**
 * The Kuaishou interstitial slot of the mediation adapters.
 */
public class KsInterstitialLoader {

    /** The loaded interstitial, whose listener is dropped when it is released. */
    public static class AdResultSource {
        public KsInterstitialAd interstitialAd;
    }
}

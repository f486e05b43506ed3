/*
 * Only a nested holder is declared: AdHolder keeps one splash ad reference that callers set and
 * read directly.
 */
package app.widget.core;

import com.kwad.sdk.api.KsSplashScreenAd;

/**
 * The Kuaishou splash slot of the mediation adapters.
 */
public class KsSplashAdLoader {

    /** The loaded splash ad, asked for readiness. */
    public static class AdHolder {
        public KsSplashScreenAd splashAd;
    }
}

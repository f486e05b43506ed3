/*
 * Adapts an already loaded interstitial to the AdLoaderBase contract, so calling load() displays
 * the ad rather than fetching anything.
 */
package app.widget.core;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsVideoPlayConfig;

import org.jetbrains.annotations.NotNull;

/**
 * A loaded Kuaishou interstitial; load() shows it on the resumed activity.
 */
public final class KsInterstitialAdWrapper extends AdLoaderBase {
    public final KsInterstitialAd ad;

    public KsInterstitialAdWrapper(@NotNull KsInterstitialAd ad) {
        this.ad = ad;
    }

    @Override
    public void load() {
        // The ad shows on whatever activity AppContextHolder2 reports as resumed, with a default
        // play configuration built anew on each call.
        this.ad.showInterstitialAd(AppContextHolder2.getResumedActivity(), new KsVideoPlayConfig.Builder().build());
    }
}

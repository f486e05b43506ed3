/*
 * Wraps a loaded interstitial ad object so it can be handled as an AdLoaderBase. The constructor
 * rejects a missing ad through Preconditions, and load shows the ad on the currently resumed
 * activity.
 */
package app.widget.core;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import org.jetbrains.annotations.NotNull;

public final class InterstitialAdWrapper extends AdLoaderBase {
    public final UnifiedInterstitialAD ad;

    public InterstitialAdWrapper(@NotNull UnifiedInterstitialAD ad) {
        super();
        Preconditions.requireArgument(ad, ConfigDecoder.decode(StringDecoder.decode("")));
        this.ad = ad;
    }

    @Override
    public int getFlags() {
        return 536871040;
    }

    @Override
    public void load() {
        this.ad.show(AppContextHolder2.getResumedActivity());
    }
}

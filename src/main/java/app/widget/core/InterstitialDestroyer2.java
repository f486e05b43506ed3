/*
 * Runnable that destroys the owner's unified interstitial ad, if one is set, and clears the
 * owner's reference to it.
 */
package app.widget.core;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

public class InterstitialDestroyer2 implements Runnable {

    public final NativeAdOwner owner;

    public InterstitialDestroyer2(NativeAdOwner owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        NativeAdOwner owner = this.owner;
        UnifiedInterstitialAD interstitialAd = owner.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.destroy();
            // Clearing the field makes a second run a no-op rather than destroying the same ad
            // again.
            owner.interstitialAd = null;
        }
    }
}

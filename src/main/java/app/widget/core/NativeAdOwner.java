package app.widget.core;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

/**
 * A GDT interstitial slot of the mediation adapters: the loaded ad (asked for readiness) and the interstitial it
 * destroys when released.
 */
public class NativeAdOwner {
    public LiteAbstractAD ad;
    public UnifiedInterstitialAD interstitialAd;
}

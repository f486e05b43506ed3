/*
 * Base for a GDT interstitial slot that holds the loaded ad and its interstitial; subclasses bring
 * up the ad SDK in init with a context.
 */
package app.widget.core;

import android.content.Context;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

/**
 * A GDT interstitial slot of the mediation adapters: the loaded ad (asked for readiness) and the interstitial it
 * destroys when released; it sets up its ad SDK with a context (SdkInitRunnable).
 */
public abstract class NativeAdOwner {
    public LiteAbstractAD ad;
    public UnifiedInterstitialAD interstitialAd;

    public abstract void init(Context context);
}

/*
 * Abstract holder for an interstitial, its loaded ad and a notifier; subclasses provide
 * checkUpdate. getCpm reads the interstitial's eCPM and gives 0 when no interstitial is set.
 */
package app.widget.core;

import android.content.Context;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.comm.pi.LADI;

/**
 * A GDT interstitial slot of the mediation adapters: the interstitial it shows and destroys, the loaded ad asked
 * for readiness and the ad that hears the bidding outcome at the interstitial's price; it brings its ad SDK up to
 * date with a context (ContextTask).
 */
public abstract class Updater {
    public UnifiedInterstitialAD interstitialAd;
    public LiteAbstractAD liteAd;
    public LADI notifier;

    public abstract void checkUpdate(Context context);

    public double getCpm() {
        return interstitialAd != null ? interstitialAd.getECPM() : 0;
    }
}

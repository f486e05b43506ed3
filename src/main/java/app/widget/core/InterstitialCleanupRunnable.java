/*
 * Detaches the interaction listener from the holder's KsInterstitialAd and clears the holder's
 * reference; it does nothing once the ad is already null.
 */
package app.widget.core;

import com.kwad.sdk.api.KsInterstitialAd;

public class InterstitialCleanupRunnable implements Runnable {

  public final KsInterstitialLoader.AdResultSource holder;

  public InterstitialCleanupRunnable(KsInterstitialLoader.AdResultSource holder) {
    this.holder = holder;
  }

  @Override
  public void run() {
    KsInterstitialLoader.AdResultSource adHolder = this.holder;
    KsInterstitialAd ksInterstitialAd = adHolder.interstitialAd;
    if (ksInterstitialAd != null) {
      // The listener is cleared before the reference is dropped, so the ad stops calling back into
      // the holder.
      ksInterstitialAd.setAdInteractionListener(null);
      adHolder.interstitialAd = null;
    }
  }
}

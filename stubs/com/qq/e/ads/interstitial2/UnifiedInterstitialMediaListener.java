package com.qq.e.ads.interstitial2;

/**
 * Stand-in for the GDT ad SDK's interstitial video callbacks: the stand-in plays no video, so it calls none.
 */
public interface UnifiedInterstitialMediaListener {
}

package app.widget.core;

import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;

/**
 * The video listener a Tencent interstitial is given; it takes none of the video's events.
 */
public final class VideoMediaListener implements UnifiedInterstitialMediaListener {
}

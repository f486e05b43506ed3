/*
 * Adapts an interstitial ad's interaction callbacks to a FullScreenListener. A click goes to
 * onAdClicked and a show to onShow. The page-dismiss event, not onAdClosed, is what reaches
 * onAdClosed. Video playback, error and skip events are dropped.
 */
package app.widget.core;

import com.kwad.sdk.api.KsInterstitialAd;

public final class KsInterstitialListener implements KsInterstitialAd.AdInteractionListener {

    public final BaseAdLoader.FullScreenListener listener;

    @Override
    public void onAdClicked() {
        listener.onAdClicked();
    }

    @Override
    public void onAdShow() {
        listener.onShow();
    }

    @Override
    public void onPageDismiss() {
        listener.onAdClosed();
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onVideoPlayStart() {
    }

    @Override
    public void onVideoPlayEnd() {
    }

    @Override
    public void onVideoPlayError(int what, int extra) {
    }

    @Override
    public void onSkippedAd() {
    }

    public KsInterstitialListener(BaseAdLoader.FullScreenListener listener) {
        super();
        this.listener = listener;
    }
}

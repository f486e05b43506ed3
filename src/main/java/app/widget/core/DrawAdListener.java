/*
 * Bridges a Kuaishou draw ad's interaction callbacks to its GmBridgeAdapter, forwarding only the
 * show and click events.
 */
package app.widget.core;

import com.kwad.sdk.api.KsDrawAd;

/**
 * Passes a Kuaishou draw ad's show and click on to its mediation adapter ad.
 */
public class DrawAdListener implements KsDrawAd.AdInteractionListener {
    public final GmBridgeAdapter owner;

    public DrawAdListener(GmBridgeAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked() {
        owner.notifyOnClickAd();
    }

    @Override
    public void onAdShow() {
        owner.notifyOnShowAd();
    }

    /**
     * Video playback events are accepted and ignored, so the adapter never hears of them.
     */
    @Override
    public void onVideoPlayStart() {
    }

    @Override
    public void onVideoPlayPause() {
    }

    @Override
    public void onVideoPlayResume() {
    }

    @Override
    public void onVideoPlayEnd() {
    }

    @Override
    public void onVideoPlayError() {
    }
}

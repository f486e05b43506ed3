/*
 * Relays feed-ad interaction events to the owning native ad. Clicks and impressions map to its
 * click and show notifications, a dislike reports both a click and a selection, and download-tip
 * dialog events are ignored.
 */
package app.widget.core;

import com.kwad.sdk.api.KsFeedAd;

import java.util.HashMap;

public class FeedInteractionAdapter implements KsFeedAd.AdInteractionListener {
    public final KsFeedNativeAd owner;

    public FeedInteractionAdapter(KsFeedNativeAd ksFeedNativeAd) {
        this.owner = ksFeedNativeAd;
    }

    @Override
    public void onAdClicked() {
        this.owner.notifyOnClickAd();
    }

    @Override
    public void onAdShow() {
        this.owner.notifyOnShowAd();
    }

    @Override
    public void onDislikeClicked() {
        this.owner.notifyDislikeClick(StringDecoder.decode(""), new HashMap<>());
        // This callback supplies no chosen dislike option, so -1 is sent as the index.
        this.owner.notifyDislikeSelect(-1, StringDecoder.decode(""));
    }

    @Override
    public void onDownloadTipsDialogDismiss() {
    }

    @Override
    public void onDownloadTipsDialogShow() {
    }
}

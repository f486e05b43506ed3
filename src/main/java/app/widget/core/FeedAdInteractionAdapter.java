/*
 * Gives feed ad listeners empty download-tip dialog handlers so subclasses implement only the
 * remaining interaction callbacks.
 */
package app.widget.core;

import com.kwad.sdk.api.KsFeedAd;

public abstract class FeedAdInteractionAdapter implements KsFeedAd.AdInteractionListener {
    @Override
    public void onDownloadTipsDialogShow() {
    }

    @Override
    public void onDownloadTipsDialogDismiss() {
    }
}

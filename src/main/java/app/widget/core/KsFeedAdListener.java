/*
 * Receives feed ad load results for an AdLoadHelper and turns the first non-null ad into a
 * FeedAdItem. That item is rendered right away or through a task posted to the main thread
 * handler, depending on the helper's postToMainThread flag. Load errors and empty results are
 * reported to the helper's loader as failures.
 */
package app.widget.core;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

public class KsFeedAdListener implements KsLoadManager.FeedAdListener {
    public final AdLoadHelper owner;

    @Override
    public void onError(int code, String msg) {
        this.owner.loader.notifyAdFailed(code, msg);
    }

    @Override
    public void onFeedAdLoad(@Nullable List<? extends KsFeedAd> list) {
        if (list != null && !list.isEmpty()) {
            for (KsFeedAd ksFeedAd : list) {
                // Null entries are skipped. The break below ends the loop after the first non-null
                // ad, so any later ads in the list are not used.
                if (ksFeedAd == null) {
                    continue;
                }
                AdLoadHelper.FeedAdItem feedAdItem = owner.new FeedAdItem(ksFeedAd,
                        this.owner.context, this.owner.adSlot);
                if (this.owner.postToMainThread) {
                    FeedAdDispatchTask dispatchTask = new FeedAdDispatchTask(feedAdItem);
                    MainThreadHolder.handler.post(dispatchTask);
                } else {
                    feedAdItem.render();
                }
                break;
            }
        } else {
            this.owner.loader.notifyAdFailed(80001, StringDecoder.decode(""));
        }
    }

    public KsFeedAdListener(AdLoadHelper owner) {
        this.owner = owner;
    }
}

/*
 * Listener for a feed ad request that turns the SDK's answers into calls on the show callback. A
 * load error becomes an ERR_LOAD_FAILED ErrorInfo whose message is built from the code and text. A
 * null or empty list becomes EMPTY_RESULT, and otherwise the first ad is wrapped in a FeedAdView
 * and reported as loaded. The stored request goes into every error it reports.
 */
package app.widget.core;

import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FeedLoadCallback implements KsLoadManager.FeedAdListener {
    public final AdLoadTask.ShowCallback loadCallback;
    public final AdRequest request;

    public FeedLoadCallback(AdLoadTask.ShowCallback l, AdRequest r) {
        loadCallback = l;
        request = r;
    }

    @Override
    public void onError(int code, @NotNull String message) {
        Preconditions.requireArgument(message, ConfigDecoder.decode(StringDecoder.decode("")));
        DebugLog2.logDebug(ConfigDecoder.decode(StringDecoder.decode("")) + code + ConfigDecoder.decode(
                StringDecoder.decode("")) + message);
        AdLoadTask.InteractionCallback callback = loadCallback;
        AdRequest request = this.request;
        AdType ad = AdType.KUAISHOU_FEED;
        AdErrorType error = AdErrorType.ERR_LOAD_FAILED;
        Locale locale = Locale.getDefault();
        Preconditions.requireState(locale, ConfigDecoder.decode(StringDecoder.decode("")));
        String format = String.format(locale, ConfigDecoder.decode(StringDecoder.decode("")), code, message);
        Preconditions.requireState(format, ConfigDecoder.decode(StringDecoder.decode("")));
        callback.onAdError(new ErrorInfo(request, ad, error, format));
    }

    @Override
    public void onFeedAdLoad(@Nullable List<? extends KsFeedAd> list) {
        StringBuilderUtil.append("");
        if (list == null || list.isEmpty()) {
            loadCallback.onAdError(new ErrorInfo(request, AdType.KUAISHOU_FEED, AdErrorType.EMPTY_RESULT, "no feed ad"));
            return;
        }
        // Ads after the first are ignored, and the same callback is also passed into the
        // FeedAdView.
        KsFeedAd ksFeedAd = list.get(0);
        loadCallback.onLoaded(new FeedAdView(ksFeedAd, loadCallback));
    }
}

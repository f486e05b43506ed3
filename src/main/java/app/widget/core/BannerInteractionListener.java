/*
 * Forwards render and interaction events for one loaded express ad to the callback held by the
 * BannerLoadListener that created it. onNativeExpressAdLoad installs it before calling render().
 * onRenderSuccess is the point where the caller first receives the ad view.
 */
package app.widget.core;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import org.jetbrains.annotations.NotNull;

public final class BannerInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final TTNativeExpressAd ad;
    public final BannerLoadListener loadListener;

    @Override
    public void onAdClicked(@NotNull View view, int i) {
        Preconditions.requireArgument(view, StringDecryptor.decode(StringDecoder.decode("")));
        DebugLog2.logDebug(StringDecryptor.decode(StringDecoder.decode("")));
        // A click is passed on as onAdClicked, with no other handling.
        this.loadListener.callback.onAdClicked();
    }

    @Override
    public void onAdShow(@NotNull View view, int i) {
        Preconditions.requireArgument(view, StringDecryptor.decode(StringDecoder.decode("")));
        // An impression reaches the caller as onShow.
        this.loadListener.callback.onShow();
        DebugLog2.logDebug(StringDecryptor.decode(StringDecoder.decode("")));
    }

    @Override
    public void onRenderSuccess(@NotNull View view, float width, float height) {
        Preconditions.requireArgument(view, StringDecryptor.decode(StringDecoder.decode("")));
        String widthLabel = StringDecryptor.decode(StringDecoder.decode(""));
        String heightLabel = StringDecryptor.decode(StringDecoder.decode(""));
        DebugLog2.logDebug(widthLabel + width + heightLabel + height);
        AdLoadTask.InteractionCallback interactionCallback = this.loadListener.callback;
        Context context = this.loadListener.loader.context;
        // The rendered view is handed over wrapped in a ConstantViewCreator.
        interactionCallback.onLoaded(new ConstantViewCreator(view));
        // The dislike callback is bound to the currently resumed activity and to this rendered
        // view.
        this.ad.setDislikeCallback(AppContextHolder2.getResumedActivity(), new DislikeCallback(view));
    }

    @Override
    public void onRenderFail(@NotNull View view, @NotNull String str, int i) {
        Preconditions.requireArgument(view, StringDecryptor.decode(StringDecoder.decode("")));
        Preconditions.requireArgument(str, StringDecryptor.decode(StringDecoder.decode("")));
        // A render failure is only logged, and no callback method is called here.
        DebugLog2.logDebug(StringDecryptor.decode(StringDecoder.decode("")));
    }

    public BannerInteractionListener(BannerLoadListener bannerLoadListener, TTNativeExpressAd expressAd) {
        this.loadListener = bannerLoadListener;
        this.ad = expressAd;
    }
}

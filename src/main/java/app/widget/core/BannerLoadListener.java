/*
 * Receives the TTAdSdk load result for one banner request made by BannerAdLoader. On error it maps
 * the SDK code to an AdErrorType, stores the raw code in extra and reports it through onAdError.
 * On success it takes the first ad, sets its slide interval, installs a BannerInteractionListener
 * and starts rendering. The render result then arrives through that listener.
 */
package app.widget.core;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class BannerLoadListener implements TTAdNative.NativeExpressAdListener {
    public final BannerAdLoader loader;
    public final AdRequest request;
    public final AdLoadTask.ShowCallback callback;

    @Override
    public void onError(int code, @NotNull String message) {
        ErrorInfo errorInfo;
        Preconditions.requireArgument(message, StringDecryptor.decode(StringDecoder.decode("")));
        DebugLog2.logDebug(StringDecryptor.decode(StringDecoder.decode("")) + code + StringDecryptor.decode(StringDecoder.decode("")) + message);
        // Codes -8, -2, 20001 and 40004 each map to their own AdErrorType, and any other code maps
        // to ERROR_UNKNOWN.
        if (code != -8) {
            if (code != -2) {
                if (code != 20001) {
                    if (code != 40004) {
                        errorInfo = new ErrorInfo(this.request, this.loader.createAd(), AdErrorType.ERROR_UNKNOWN, StringDecryptor.decode(StringDecoder.decode("")));
                    } else {
                        errorInfo = new ErrorInfo(this.request, this.loader.createAd(), AdErrorType.ERROR_40004, StringDecryptor.decode(StringDecoder.decode("")));
                    }
                } else {
                    errorInfo = new ErrorInfo(this.request, this.loader.createAd(), AdErrorType.ERROR_20001, StringDecryptor.decode(StringDecoder.decode("")));
                }
            } else {
                errorInfo = new ErrorInfo(this.request, this.loader.createAd(), AdErrorType.ERROR_MINUS2, StringDecryptor.decode(StringDecoder.decode("")));
            }
        } else {
            errorInfo = new ErrorInfo(this.request, this.loader.createAd(), AdErrorType.ERROR_MINUS8, StringDecryptor.decode(StringDecoder.decode("")));
        }
        // Keeping the numeric code lets an ERROR_UNKNOWN still show the SDK value, so code 40000
        // gives extra "40000".
        errorInfo.extra = String.valueOf(code);
        this.callback.onAdError(errorInfo);
    }

    @Override
    public void onNativeExpressAdLoad(@NotNull List<TTNativeExpressAd> list) {
        Preconditions.requireArgument(list, StringDecryptor.decode(StringDecoder.decode("")));
        DebugLog2.logDebug(StringDecryptor.decode(StringDecoder.decode("")));
        // Only the first ad is used, and an empty list makes get(0) throw.
        TTNativeExpressAd expressAd = list.get(0);
        // The slide interval is 60000 ms, which is 60 seconds.
        expressAd.setSlideIntervalTime(60000);
        // The listener must be set before render() so that the render result reaches the callback.
        expressAd.setExpressInteractionListener(new BannerInteractionListener(this, expressAd));
        // A DownloadListenerAdapter is attached only when the interaction type equals 4.
        if (expressAd.getInteractionType() == 4) {
            expressAd.setDownloadListener(new DownloadListenerAdapter());
        }
        expressAd.render();
    }

    /**
     * The loader provides the ad type, the request is copied into each ErrorInfo, and the callback
     * receives every outcome.
     */
    public BannerLoadListener(BannerAdLoader bannerAdLoader, AdRequest adRequest, AdLoadTask.ShowCallback showCallback) {
        this.loader = bannerAdLoader;
        this.request = adRequest;
        this.callback = showCallback;
    }
}

/*
 * Loads an interstitial ad with UnifiedInterstitialAD for the loader's ad unit id and maps the
 * ad's callbacks onto a FullScreenListener. loadAd needs a global AdSlotConfig; without one it
 * fails at once with a NO_CONFIG error. Otherwise it builds the ad against the currently resumed
 * Activity, attaches a VideoMediaListener and muted-autoplay video options, then calls loadAD. The
 * SDK later calls back on receive, no-fill, exposure, click and close, and each of these is
 * forwarded to the listener. A load failure becomes an ErrorInfo whose type is chosen from the SDK
 * error code.
 */
package app.widget.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import ddw.paz.log.LocalLogTag;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@LocalLogTag("TencentInterstitialAdEngine")
public final class TencentInterstitialAdEngine extends BaseAdLoader {

    /**
     * Latest ad instance; it is replaced on every loadAd call and read back in onADReceive to
     * build the wrapper given to the listener.
     */
    @Nullable
    public UnifiedInterstitialAD interstitialAd;

    public TencentInterstitialAdEngine(@Nullable Context context, @Nullable AdSlotConfig.AdConfigListener listener) {
        super(context, listener);
    }
    @Override
    public void loadAd(@NotNull AdRequest request, @NotNull FullScreenListener listener) {
        Preconditions.requireArgument(request, StringDecryptor.decode(StringDecoder.decode("")));
        Preconditions.requireArgument(listener, StringDecryptor.decode(StringDecoder.decode("")));
        // The ad is bound to whichever Activity is resumed at the moment loadAd runs.
        Activity topActivity = AppContextHolder2.getResumedActivity();
        // The global config only decides whether loading happens here; the ad unit id comes from
        // this loader's own config field.
        AdSlotConfig config = AdConfigManager.getConfig();
        if (config != null) {
            String.valueOf(config.getValue(StringDecryptor.decode(StringDecoder.decode(""))));
            SdkLogger.logDebug(StringDecryptor.decode(StringDecoder.decode("")));
            String posId = this.config.adUnitId;
            interstitialAd = new UnifiedInterstitialAD(topActivity, posId, new UnifiedInterstitialADListener() {
                @Override
                public void onADReceive() {
                    MessageBuilder.log("");
                    // The field is read when the callback runs, so if a newer loadAd call has
                    // replaced it, the newer instance is the one wrapped.
                    UnifiedInterstitialAD ad = interstitialAd;
                    if (ad == null) {
                        Preconditions.throwStateError();
                        throw null;
                    }
                    listener.onAdLoaded(new InterstitialAdWrapper(ad));
                }

                @Override
                @SuppressLint("DefaultLocale")
                public void onNoAD(@NotNull AdError adError) {
                    Preconditions.requireArgument(adError, StringDecryptor.decode(StringDecoder.decode("")));
                    ErrorInfo errorInfo;
                    int error = adError.getErrorCode();
                    // Four SDK codes map to their own AdErrorType and keep the SDK message. Any
                    // other code becomes OTHER with a message formatted from the code and the
                    // text; for example, 5004 gives ERROR_5004, while 4014 gives OTHER.
                    switch (error) {
                        case 2002:
                            errorInfo = new ErrorInfo(request, AdType.TENCENT_INTERSTITIAL, AdErrorType.ERROR_2002, adError.getErrorMsg());
                            break;
                        case 3001:
                            errorInfo = new ErrorInfo(request, AdType.TENCENT_INTERSTITIAL, AdErrorType.ERROR_3001, adError.getErrorMsg());
                            break;
                        case 5001:
                            errorInfo = new ErrorInfo(request, AdType.TENCENT_INTERSTITIAL, AdErrorType.ERROR_5001, adError.getErrorMsg());
                            break;
                        case 5004:
                            errorInfo = new ErrorInfo(request, AdType.TENCENT_INTERSTITIAL, AdErrorType.ERROR_5004, adError.getErrorMsg());
                            break;
                        default:
                            String msg = String.format(StringDecryptor.decode(StringDecoder.decode("")), adError.getErrorCode(), adError.getErrorMsg());
                            Preconditions.requireState(msg, StringDecryptor.decode(StringDecoder.decode("")));
                            errorInfo = new ErrorInfo(request, AdType.TENCENT_INTERSTITIAL, AdErrorType.OTHER, msg);
                            break;
                    }
                    // extra always carries the SDK's raw message, whatever text the ErrorInfo
                    // description holds.
                    errorInfo.extra = adError.getErrorMsg();
                    SdkLogger.logDebug(StringDecryptor.decode(StringDecoder.decode("")) + errorInfo);
                    listener.onAdFailed(errorInfo);
                    // The code and message are logged separately, after the listener has already
                    // been told of the failure.
                    String msg = String.format(StringDecryptor.decode(StringDecoder.decode("")), adError.getErrorCode(), adError.getErrorMsg());
                    Preconditions.requireState(msg, StringDecryptor.decode(StringDecoder.decode("")));
                    SdkLogger.logDebug(msg);
                }

                @Override
                public void onADExposure() {
                    MessageBuilder.log("");
                    // Exposure maps to onShow; the video-cached, render, left-application and
                    // opened events are only logged or ignored.
                    listener.onShow();
                }

                @Override
                public void onADClicked() {
                    MessageBuilder.log("");
                    listener.onAdClicked();
                }

                @Override
                public void onADClosed() {
                    listener.onAdClosed();
                    SdkLogger.logDebug(StringDecryptor.decode(StringDecoder.decode("")));
                }

                @Override
                public void onVideoCached() {
                    MessageBuilder.log("");
                }

                @Override
                public void onADLeftApplication() {
                    MessageBuilder.log("");
                }

                @Override
                public void onADOpened() {
                }

                @Override
                public void onRenderSuccess() {
                    MessageBuilder.log("");
                }

                @Override
                public void onRenderFail() {
                    MessageBuilder.log("");
                }
            });
            // The media listener and video options are set after construction but before loadAD,
            // so they apply to this load; video autoplays muted.
            interstitialAd.setMediaListener(new VideoMediaListener());
            VideoOption videoOption = new VideoOption.Builder().setAutoPlayMuted(true).setAutoPlayPolicy(1).build();
            if (interstitialAd == null) {
                Preconditions.throwStateError();
                throw null;
            }
            interstitialAd.setVideoOption(videoOption);
            if (interstitialAd == null) {
                Preconditions.throwStateError();
                throw null;
            }
            interstitialAd.loadAD();
        } else {
            // With no global config, no SDK object is created and the listener receives a
            // NO_CONFIG failure synchronously.
            ErrorInfo errorInfo = new ErrorInfo(request, AdType.TENCENT_INTERSTITIAL, AdErrorType.NO_CONFIG, StringDecryptor.decode(StringDecoder.decode("")));
            listener.onAdFailed(errorInfo);
        }
    }


    @Override
    public @NotNull AdType createAd() {
        return AdType.TENCENT_INTERSTITIAL;
    }

}

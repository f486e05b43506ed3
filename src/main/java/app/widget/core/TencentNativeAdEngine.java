/*
 * Loads a native express feed ad through the com.qq.e NativeExpressAD SDK and reports results
 * through the ShowCallback. loadAd checks that the ad config exists and holds an app id, reads the
 * screen width, and works out the ad size from the slot and the AdContext. It then builds a
 * NativeExpressAD against the current activity and requests one ad. Each setup failure ends in a
 * single onAdError call at the end of loadAd. A successful request returns early, and later
 * results arrive through the anonymous listener: a loaded view is wrapped in an ExpressAdRenderer,
 * exposure and clicks are forwarded, and no-ad errors are mapped to AdErrorType values.
 */
package app.widget.core;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import ddw.paz.log.LocalLogTag;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 腾讯广点通 信息流广告引擎
 * 处理广点通SDK的信息流广告，使用NativeExpressAD
 */
@LocalLogTag("TencentNativeAdEngine")
public final class TencentNativeAdEngine extends AdLoadTask {
    public TencentNativeAdEngine(@NotNull Context context, @Nullable AdSlotConfig.AdConfigListener slot) {
        super(context, slot);
        // The context must be non-null, while the slot is annotated as nullable.
        Preconditions.requireArgument(context, StringCodec.decode(ConfigDecoder.decode("")));
    }

    @Override
    @NotNull
    public AdType createAd() {
        // Names the ad network for this engine; the same AdType tags every ErrorInfo built below.
        return AdType.TENCENT;
    }

    @Override
    public void loadAd(@NotNull AdRequest request,
                       @NotNull AdContext adContext,
                       @NotNull AdLoadTask.ShowCallback callback) {
        // All three arguments are required, and each check passes its own message.
        Preconditions.requireArgument(request, StringCodec.decode(ConfigDecoder.decode("")));
        Preconditions.requireArgument(adContext, StringCodec.decode(ConfigDecoder.decode("")));
        Preconditions.requireArgument(callback, StringCodec.decode(ConfigDecoder.decode("")));
        SdkLogger.logDebug(StringCodec.decode(ConfigDecoder.decode("")));

        ErrorInfo errorInfo;
        AdSlotConfig config = AdConfigManager.getConfig();
        // Without a config nothing can be requested, so a SETUP_ERROR is reported.
        if (config == null){
            errorInfo = new ErrorInfo(request, AdType.TENCENT,
                    AdErrorType.SETUP_ERROR, StringCodec.decode(ConfigDecoder.decode("")));
        } else {
            // The app id is looked up in the config by key. In this method it is only checked for
            // null and logged, never passed to the SDK.
            String tencentAppId = config.getValue(StringCodec.decode(ConfigDecoder.decode("")));
            if (tencentAppId == null) {
                SdkLogger.logDebug(StringCodec.decode(ConfigDecoder.decode("")));
                errorInfo = new ErrorInfo(request, AdType.TENCENT, AdErrorType.SETUP_ERROR, StringCodec.decode(ConfigDecoder.decode("")));
            } else {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                Context ctx = AppContextHolder2.getAppContext();
                // A missing app context leaves no system service, which is treated like a missing
                // window manager: it throws ParseFailureException instead of reporting through the
                // callback.
                Object windowManagerObj = ctx != null ? ctx.getSystemService(StringCodec.decode(ConfigDecoder.decode(""))) : null;
                if (windowManagerObj == null) {
                    throw new ParseFailureException(StringCodec.decode(ConfigDecoder.decode("")));
                }
                ((WindowManager) windowManagerObj).getDefaultDisplay().getMetrics(displayMetrics);
                int dpWidth = AdSdkUtils.pxToDp(context, displayMetrics.widthPixels);
                // onDismissed is sent to the callback before the request is built, on every path
                // that gets this far.
                callback.onDismissed();
                int slotWidth = slot.getWidth();
                int slotHeight = slot.getHeight();
                int adWidth;
                int adWidth2;
                int adHeight;
                int adHeight2;
                // Width precedence: a slot width other than MIN_VALUE or 0 wins; otherwise the
                // AdContext width is used unless it is -1; otherwise the screen width in dp. For
                // example, a slot width of 0 and a context width of -1 give the screen dp width.
                if (slotWidth == Integer.MIN_VALUE || slotWidth == 0) {
                    adWidth2 = adContext.width;
                    adWidth = adWidth2 != -1 ? adWidth2 : dpWidth;
                } else {
                    adWidth = slotWidth;
                }
                // Height treats only MIN_VALUE as unset, so a slot height of 0 is kept. An unset
                // height falls back to the context height, or to 0 when that is -1.
                if (slotHeight == Integer.MIN_VALUE) {
                    adHeight2 = adContext.height;
                    adHeight = adHeight2 != -1 ? adHeight2 : 0;
                } else {
                    adHeight = slotHeight;
                }
                int nWidth = AdSdkUtils.dpToPx(context, (float) adWidth );
                // A height of 0 becomes -2 instead of a pixel size. nHeight is only logged, since
                // the ADSize below is built from nWidth and a fixed -2 height.
                int nHeight = (adHeight == 0) ? -2 : AdSdkUtils.dpToPx(context, (float)adHeight);
                SdkLogger.logDebug(StringCodec.decode(ConfigDecoder.decode("")) + nWidth + StringCodec.decode(ConfigDecoder.decode("")) + nHeight);
                // The ad is created against the current activity, which is fetched again for the
                // constructor. With no activity, control falls through to the SETUP_ERROR below.
                if (AppContextHolder2.getCurrentActivity() != null) {
                    NativeExpressAD nativeExpressAD = new NativeExpressAD(
                            AppContextHolder2.getCurrentActivity(),
                            new ADSize(nWidth, -2),
                            slot.adUnitId,
                            new NativeExpressAD.NativeExpressADListener() {
                                @Override
                                public void onADLoaded(@NotNull List<? extends NativeExpressADView> list) {
                                    Preconditions.requireArgument(list, StringCodec.decode(ConfigDecoder.decode("")));
                                    // An empty list is ignored, so neither onLoaded nor onAdError
                                    // is sent. Only the first view is used, even if several
                                    // arrive.
                                    if (!list.isEmpty()) {
                                        StringBuilderUtil.begin("");
                                        Context ctxx = TencentNativeAdEngine.this.context;
                                        // Both the engine's context and its slot must be non-null
                                        // when the ad arrives.
                                        Preconditions.requireState(ctxx, StringCodec.decode(ConfigDecoder.decode("")));
                                        NativeExpressADView adView = list.get(0);
                                        String str = request.slotId;
                                        AdSlotConfig.AdConfigListener config = TencentNativeAdEngine.this.slot;
                                        Preconditions.requireState(config, StringCodec.decode(ConfigDecoder.decode("")));
                                        // The renderer receives the engine context, the first ad
                                        // view, the request's slot id and the slot config.
                                        callback.onLoaded(new ExpressAdRenderer(ctxx, adView, str, config));
                                    }
                                }
                                // Render failure and render success are only logged; neither
                                // reaches the callback.
                                @Override
                                public void onRenderFail(@NotNull NativeExpressADView nativeExpressADView) {
                                    Preconditions.requireArgument(nativeExpressADView, StringCodec.decode(ConfigDecoder.decode("")));
                                    SdkLogger.logDebug(StringCodec.decode(ConfigDecoder.decode("")));
                                }
                                @Override
                                public void onRenderSuccess(@NotNull NativeExpressADView nativeExpressADView) {
                                    Preconditions.requireArgument(nativeExpressADView, StringCodec.decode(ConfigDecoder.decode("")));
                                    SdkLogger.logDebug(StringCodec.decode(ConfigDecoder.decode("")));
                                }
                                // Exposure is forwarded as onShow after logging the view's
                                // measured height.
                                @Override
                                public void onADExposure(@NotNull NativeExpressADView nativeExpressADView) {
                                    Preconditions.requireArgument(nativeExpressADView, StringCodec.decode(ConfigDecoder.decode("")));
                                    SdkLogger.logDebug(StringCodec.decode(ConfigDecoder.decode("")) + nativeExpressADView.getMeasuredHeight());
                                    callback.onShow();
                                }
                                // A click is forwarded as onAdClicked after logging the view's
                                // measured height.
                                @Override
                                public void onADClicked(@NotNull NativeExpressADView nativeExpressADView) {
                                    Preconditions.requireArgument(nativeExpressADView, StringCodec.decode(ConfigDecoder.decode("")));
                                    SdkLogger.logDebug(StringCodec.decode(ConfigDecoder.decode("")) + nativeExpressADView.getMeasuredHeight());
                                    callback.onAdClicked();
                                }

                                // Closing the ad and leaving the application are only logged.
                                @Override
                                public void onADClosed(@NotNull NativeExpressADView nativeExpressADView) {
                                    Preconditions.requireArgument(nativeExpressADView, StringCodec.decode(ConfigDecoder.decode("")));
                                    SdkLogger.logDebug(StringCodec.decode(ConfigDecoder.decode("")));
                                }

                                @Override
                                public void onADLeftApplication(@NotNull NativeExpressADView nativeExpressADView) {
                                    Preconditions.requireArgument(nativeExpressADView, StringCodec.decode(ConfigDecoder.decode("")));
                                    SdkLogger.logDebug(StringCodec.decode(ConfigDecoder.decode("")));
                                }

                                @Override
                                public void onNoAD(@NotNull AdError adError) {
                                    ErrorInfo error;
                                    Preconditions.requireArgument(adError, StringCodec.decode(ConfigDecoder.decode("")));
                                    // SDK error codes map to error types: 2002 to request, 3001 to
                                    // network, 5001 to server and 5004 to no fill. Any other code
                                    // becomes GENERIC_ERROR with a message formatted from the code
                                    // and its text.
                                    switch(adError.getErrorCode()) {
                                        case 2002:
                                            error = new ErrorInfo(request, AdType.TENCENT, AdErrorType.REQUEST_ERROR, adError.getErrorMsg());
                                            break;
                                        case 3001:
                                            error = new ErrorInfo(request, AdType.TENCENT, AdErrorType.NETWORK_ERROR, adError.getErrorMsg());
                                            break;
                                        case 5001:
                                            error = new ErrorInfo(request, AdType.TENCENT, AdErrorType.SERVER_ERROR, adError.getErrorMsg());
                                            break;
                                        case 5004:
                                            error = new ErrorInfo(request, AdType.TENCENT, AdErrorType.NO_FILL, adError.getErrorMsg());
                                            break;
                                        default:
                                            error = new ErrorInfo(request, AdType.TENCENT, AdErrorType.GENERIC_ERROR, String.format(StringCodec.decode(ConfigDecoder.decode("")), adError.getErrorCode(), adError.getErrorMsg()));
                                    }
                                    error.extra = adError.getErrorMsg(); // 设置扩展信息
                                    // The same code and message are formatted again for logging
                                    // before the error goes to onAdError.
                                    String mErrorMsg = String.format(StringCodec.decode(ConfigDecoder.decode("")), adError.getErrorCode(), adError.getErrorMsg());
                                    Preconditions.requireState(mErrorMsg, StringCodec.decode(ConfigDecoder.decode("")));

                                    SdkLogger.logDebug(mErrorMsg);
                                    SdkLogger.logDebug(StringCodec.decode(ConfigDecoder.decode("")) + error);
                                    callback.onAdError(error);

                                }
                            });
                    // Videos start muted, with autoplay policy 0 and a maximum video duration of
                    // 0. loadAD(1) asks for a single ad.
                    nativeExpressAD.setVideoOption(new VideoOption.Builder()
                            .setAutoPlayPolicy(0)
                            .setAutoPlayMuted(true).build());
                    nativeExpressAD.setMaxVideoDuration(0);
                    nativeExpressAD.loadAD(1);
                    // The remaining lines only log the app id and ad unit id when debug logging is
                    // on; the request does not use them.
                    String appIdFormat = StringCodec.decode(ConfigDecoder.decode(""));
                    Object[] appIdArgs = {StringCodec.decode(ConfigDecoder.decode("")) + tencentAppId};
                    if (SdkLogger.debugEnabled) {
                        Log.d(SdkLogger.tag, SdkLogger.formatMessage((Object) String.format(appIdFormat, appIdArgs)));
                    }
                    String unitIdFormat = StringCodec.decode(ConfigDecoder.decode(""));
                    Object[] unitIdArgs = new Object[1];
                    StringBuilder builder = new StringBuilder();
                    StringBuilderUtil.appendTo("", builder);
                    unitIdArgs[0] = builder.append(slot.adUnitId).toString();
                    if (SdkLogger.debugEnabled) {
                        Log.d(SdkLogger.tag, SdkLogger.formatMessage((Object) String.format(unitIdFormat, unitIdArgs)));
                    }
                    // Returning here skips the trailing onAdError, since results now come from the
                    // listener.
                    return;
                }
                // Reached only when there is no current activity.
                errorInfo = new ErrorInfo(request, AdType.TENCENT, AdErrorType.SETUP_ERROR, StringCodec.decode(ConfigDecoder.decode("")));
            }

        }
        // Each failure branch above assigns errorInfo before control reaches this single error
        // report.
        callback.onAdError(errorInfo);
    }
}

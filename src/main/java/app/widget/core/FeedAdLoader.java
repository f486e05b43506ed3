/*
 * Loads one feed ad through TTAdSdk and hands it to a ShowCallback once it has rendered. loadAd
 * first checks the sdkReady flag of AdSdkInitializer. It then picks a size in dp from the slot,
 * falling back to the AdContext container or the screen width, converts that size to pixels with
 * the context's density, and requests a single ad. A successful load renders the first ad and
 * passes a TTFeedAdView to onLoaded; load errors and empty results go to onAdError as ErrorInfo
 * with LOAD_FAILED or EMPTY_RESULT.
 */
package app.widget.core;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.ads.cfg.VideoOption;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 信息流广告加载器
 *
 */
public final class FeedAdLoader extends AdLoadTask {

    public FeedAdLoader(@Nullable Context context, @Nullable AdSlotConfig.AdConfigListener slot) {
        super(context, slot);
    }

    @Override
    public void loadAd(@NotNull final AdRequest request, @NotNull final AdContext container, @NotNull final ShowCallback callback) {
        Preconditions.requireArgument(request, ConfigDecoder.decode(StringDecoder.decodeString("")));
        Preconditions.requireArgument(container, ConfigDecoder.decode(StringDecoder.decodeString("")));
        Preconditions.requireArgument(callback, ConfigDecoder.decode(StringDecoder.decodeString("")));

        AdSdkInitializer state = AdSdkInitializer.getInstance();
        // A null instance or a null flag reaches throwStateError; false reports NOT_READY to the
        // callback and returns before any request.
        Boolean sdkReady = state != null ? state.sdkReady : null;
        if (sdkReady == null) {
            Preconditions.throwStateError();
        }
        if (!sdkReady) {
            ErrorInfo fail = new ErrorInfo(request, AdType.FEED, AdErrorType.NOT_READY, ConfigDecoder.decode(StringDecoder.decodeString("")));
            callback.onAdError(fail);
            return;
        }

        // Fired on every path that gets past the readiness check, before the ad request is sent.
        callback.onDismissed();

        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(AppContextHolder2.getCurrentActivity());

        // 重新计算一下宽高
        DisplayMetrics dm = new DisplayMetrics();
        Context appContext = AppContextHolder2.getAppContext();
        Object service = null;
        if (appContext != null) {
            // The window service comes from the application context; without it a
            // ParseFailureException is thrown and nothing is requested.
            service = appContext.getSystemService(ConfigDecoder.decode(StringDecoder.decodeString("")));
        }
        if (service == null) {
            throw new ParseFailureException(ConfigDecoder.decode(StringDecoder.decodeString("")));
        }
        WindowManager manager = (WindowManager) service;
        manager.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        Context screenContext = context;
        Preconditions.requireState(screenContext, ConfigDecoder.decode(StringDecoder.decodeString("")));
        // Since thisWidth is later multiplied by density, every candidate width is treated as dp,
        // so the screen width is converted to dp here.
        screenWidth = AdSdkUtils.pxToDp(screenContext, screenWidth);

        int widthPx = slot.getWidth();
        int heightPx = slot.getHeight();

        int screenWidth_ = container.width;
        int screenHeight_ = container.height;

        int thisWidth = widthPx;
        int thisHeight = heightPx;
        // Width falls back when the slot gives Integer.MIN_VALUE or 0: the container width is used
        // unless it is -1, otherwise the screen width; a slot width of 0 with a container of 300
        // gives 300.
        if (widthPx == Integer.MIN_VALUE || widthPx == 0) {
            if (screenWidth_ != -1) {
                thisWidth = screenWidth_;
            } else {
                thisWidth = screenWidth;
            }
        }

        // Height falls back only for Integer.MIN_VALUE, so a slot height of 0 stays 0; the
        // container height is used unless it is -1, which gives 0.
        if (heightPx == Integer.MIN_VALUE) {
            if (screenHeight_ != -1) {
                thisHeight = screenHeight_;
            } else {
                thisHeight = 0;
            }
        }


        DebugLog2.logDebug(ConfigDecoder.decode(StringDecoder.decodeString("")) + widthPx + ConfigDecoder.decode(StringDecoder.decodeString("")) + heightPx
                + ConfigDecoder.decode(StringDecoder.decodeString(""))
                + thisWidth + ConfigDecoder.decode(StringDecoder.decodeString("")) + thisHeight + ConfigDecoder.decode(StringDecoder.decodeString("")) + screenWidth_ + ConfigDecoder.decode(StringDecoder.decodeString("")) + screenHeight_);

        String slotId = request.slotId;
        String slotName = AdType.FEED.mName;
        String slotCodeId = slot.adUnitId;
        StorageHelper.logPairEvent2(slotId, slotName);

        Context ctx = context;

        Preconditions.requireState(ctx, ConfigDecoder.decode(StringDecoder.decodeString(""))
        );
        Preconditions.requireArgument(ctx, ConfigDecoder.decode(StringDecoder.decodeString("")));
        Resources resources = ctx.getResources();
        Preconditions.requireState(resources, ConfigDecoder.decode(StringDecoder.decodeString("")));
        Preconditions.requireArgument(resources, ConfigDecoder.decode(StringDecoder.decodeString("")));
        float density = resources.getDisplayMetrics().density;

        float scale = 1.0f;

        // Converts dp to pixels with rounding: 360 dp at density 3.0 gives 1080.5, which is cast
        // to 1080; scale is fixed at 1.0.
        int width = (int) (thisWidth * scale * density + 0.5f);

        // The context and density are read again for the height, which goes through the same
        // conversion, so a height of 0 stays 0.
        ctx = context;

        Preconditions.requireState(ctx, ConfigDecoder.decode(StringDecoder.decodeString(""))
        );
        Preconditions.requireArgument(ctx, ConfigDecoder.decode(StringDecoder.decodeString("")));
        resources = ctx.getResources();
        Preconditions.requireState(resources, ConfigDecoder.decode(StringDecoder.decodeString("")));
        Preconditions.requireArgument(resources, ConfigDecoder.decode(StringDecoder.decodeString("")));
        density = resources.getDisplayMetrics().density;

        int height = (int) (thisHeight * scale * density + 0.5f);

        // Asks for a single ad of the computed image size and passes the mediation extras: a video
        // option that autoplays muted, two integer values and a no-confirm download policy.
        adNative.loadFeedAd(new AdSlot.Builder()
                .setCodeId(slot.adUnitId)
                .setImageAcceptedSize(width, height)
                .setAdCount(1)
                .setMediationAdSlot(
                        new MediationAdSlot.Builder()
                                .setExtraObject(ConfigDecoder.decode(StringDecoder.decodeString("")), new VideoOption.Builder().setAutoPlayMuted(true).setAutoPlayPolicy(1).build())
                                .setExtraObject(ConfigDecoder.decode(StringDecoder.decodeString("")), 1000)
                                .setExtraObject(ConfigDecoder.decode(StringDecoder.decodeString("")), 2000)
                                .setExtraObject(ConfigDecoder.decode(StringDecoder.decodeString("")), DownAPPConfirmPolicy.NOConfirm)
                                .build()
                ).build(), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int errorMessage, @Nullable String message) {
                callback.onAdError(new ErrorInfo(request, AdType.FEED, AdErrorType.LOAD_FAILED, ConfigDecoder.decode(StringDecoder.decodeString("")) + message));
            }

            @Override
            public void onFeedAdLoad(@Nullable List<TTFeedAd> list) {
                // Only the first ad of a non-empty list is used; a null or empty list falls
                // through to EMPTY_RESULT.
                if (list != null && !list.isEmpty()) {
                    final TTFeedAd ad = list.get(0);

                    View adView = ad.getAdView();
                    Preconditions.requireState(adView, ConfigDecoder.decode(StringDecoder.decodeString("")));
                    // The dislike callback is bound to the resumed activity and to the view
                    // fetched before rendering.
                    ad.setDislikeCallback(AppContextHolder2.getResumedActivity(), new DislikeCallback(adView));
                    ad.setExpressRenderListener(new TTNativeAd.ExpressRenderListener() {
                        @Override
                        public void onRenderSuccess(@Nullable View view, float width, float height, boolean isExpress) {
                            DebugLog2.logDebug(ConfigDecoder.decode(StringDecoder.decodeString("")) + width + ConfigDecoder.decode(StringDecoder.decodeString("")) + height);
                            View renderedView = ad.getAdView();
                            Preconditions.requireState(renderedView, ConfigDecoder.decode(StringDecoder.decodeString("")));
                            callback.onLoaded(new TTFeedAdView(ad, renderedView, callback));
                        }
                    });
                    // onLoaded is called only from onRenderSuccess, so a loaded ad reaches the
                    // caller after rendering finishes, not at onFeedAdLoad.
                    ad.render();
                    return;
                }

                // error
                callback.onAdError(new ErrorInfo(request, AdType.FEED, AdErrorType.EMPTY_RESULT, ConfigDecoder.decode(StringDecoder.decodeString("")))
                );
            }
        }
        );
    }

    @NotNull
    @Override
    public AdType createAd() {
        return AdType.FEED;
    }
}

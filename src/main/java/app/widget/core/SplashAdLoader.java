/*
 * Requests a splash ad through the ad SDK's mediation layer and relays its lifecycle to a
 * SplashAdCallback. loadAd checks that the SDK is ready and that a resumed, non-finishing activity
 * exists, builds an AdSlot sized to the screen, and starts loading with SplashLoadCallback. That
 * callback reports failures through onError, and on render success attaches
 * SplashAdInteractionListener and hands a SplashAdContainer to the callback's AdLoader.Listener;
 * the interaction listener later forwards show, click and close. Each stage is also reported to
 * analytics with adType and the AdType.PANGLE name.
 */
package app.widget.core;

import android.content.Context;
import android.content.res.Resources;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SplashAdLoader extends SplashAdapterBase {

    /**
     * Analytics label passed to every report call and stored in each SplashAdContainer produced.
     */
    public final String adType;

    public SplashAdLoader(@Nullable Context context, @Nullable AdSlotConfig.AdConfigListener slotConfig, @NotNull String adType) {
        super(context, slotConfig);
        Preconditions.requireArgument(adType, ConfigDecoder.decode(StringDecoder.fromRaw("")));
        this.adType = adType;
    }

    @Override
    public void loadAd(@NotNull SplashAdapterBase.AdLoadListener listener, int index) {
        Preconditions.requireArgument(listener, ConfigDecoder.decode(StringDecoder.fromRaw("")));
        SdkLogger.logInfo(ConfigDecoder.decode(StringDecoder.fromRaw("")));

        AdSdkInitializer aDManager = AdSdkInitializer.getInstance();
        if (aDManager == null) {
            Preconditions.throwStateError();
            throw null;
        }

        // Without an initialised SDK the request ends at once with onError and nothing is reported
        // to analytics.
        if (!aDManager.sdkReady) {
            SdkLogger.logInfo(ConfigDecoder.decode(StringDecoder.fromRaw("")));
            String str = ConfigDecoder.decode(StringDecoder.fromRaw(""));
            SplashAdCallback splashAdCallback = (SplashAdCallback) listener;
            splashAdCallback.onError(str);
            return;
        }


        // The native ad object is created from the resumed activity below, so a missing or
        // finishing activity also ends the request with onError before any analytics report.
        if (AppContextHolder2.getResumedActivity() == null || AppContextHolder2.getResumedActivity().isFinishing()) {
            SdkLogger.logInfo(ConfigDecoder.decode(StringDecoder.fromRaw("")));
            String str = ConfigDecoder.decode(StringDecoder.fromRaw(""));
            SplashAdCallback splashAdCallback = (SplashAdCallback) listener;
            splashAdCallback.onError(str);
            return;
        }

        // System resources give the full display size in pixels, used for the image size and,
        // converted to dp, the express view size.
        Resources system = Resources.getSystem();
        Preconditions.requireState(system, ConfigDecoder.decode(StringDecoder.fromRaw("")));
        int widthPixels = system.getDisplayMetrics().widthPixels;
        Resources system2 = Resources.getSystem();
        Preconditions.requireState(system2, ConfigDecoder.decode(StringDecoder.fromRaw("")));
        int heightPixels = system2.getDisplayMetrics().heightPixels;
        String bidID = null;

        // The bid ID is optional; with no config it stays null and is still passed in the request
        // info.
        AdSlotConfig adConfig = AdConfigManager.getConfig();
        if (adConfig != null) {
            bidID = adConfig.getValue(ConfigDecoder.decode(StringDecoder.fromRaw("")));
        }

        StringBuilder builder = new StringBuilder();
        MessageBuilder.appendPrefix("", builder);
        MessageBuilder.appendField(builder, slotConfig.bottomAdnName, "");
        SdkLogger.logInfo(builder.append(slotConfig.adBottomUnitId).toString());
        // Request info built from slotConfig's bottomAdnName and adBottomUnitId with the optional
        // bid ID; it reaches the SDK only through the mediation slot set on the AdSlot.
        SplashRequestInfo splashRequestInfo = new SplashRequestInfo(
                slotConfig.bottomAdnName,
                slotConfig.adBottomUnitId,
                bidID,
                "");
        // The request is counted before the SDK call, so every attempt that gets past the two
        // checks above is reported even if loading later fails.
        AnalyticsReportKt.reportRequest(adType, AdType.PANGLE.mName);

        // The code ID comes from slotConfig.adUnitId; the express size converts pixels to dp with
        // rounding: 1080 px at density 2.75 gives 392.7, plus 0.5 is 393.2, truncated to 393.
        AdSlot build = new AdSlot.Builder()
                .setCodeId(slotConfig.adUnitId)
                .setImageAcceptedSize(widthPixels, heightPixels)
                .setMediationAdSlot(new MediationSlotBuilder()
                        .setMediationSplashRequestInfo(splashRequestInfo)
                        .build())
                .setExpressViewAcceptedSize(
                        (int) ((widthPixels / (context.getResources().getDisplayMetrics().density)) + 0.5f),
                        (int) ((heightPixels / (context.getResources().getDisplayMetrics().density)) + 0.5f))
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();

        TTAdNative createAdNative = TTAdSdk.getAdManager().createAdNative(AppContextHolder2.getResumedActivity());

        SplashAdLoader splashAdLoader = this;
        // The loader, listener and index are captured in the callback; index is not used here and
        // is carried unchanged into the SplashAdContainer. The last argument is the SDK's load
        // timeout.
        createAdNative.loadSplashAd(build, new SplashLoadCallback(splashAdLoader, listener, index), 4000);
    }

    private static final class MediationSlotBuilder extends MediationAdSlot.Builder {
    }

    private static final class SplashRequestInfo extends MediationSplashRequestInfo {
        public SplashRequestInfo(String adnName, String slotId, String bidId, String adType) {
            super(adnName, slotId, bidId, adType);
        }
    }

    /**
     * Holds the listener and index of one loadAd call so its results reach the right caller.
     */
    private final class SplashLoadCallback implements TTAdNative.CSJSplashAdListener {
        final SplashAdLoader outer;
        final SplashAdapterBase.AdLoadListener listener;
        final int index;

        public SplashLoadCallback(SplashAdLoader splashAdLoader, SplashAdapterBase.AdLoadListener adLoadListener, int i) {
            this.outer = splashAdLoader;
            this.listener = adLoadListener;
            this.index = i;
        }

        @Override
        public void onSplashLoadSuccess(@Nullable CSJSplashAd adView) {
            // Loading alone only logs; the ad is delivered once rendering succeeds.
            SdkLogger.logInfo(ConfigDecoder.decode(StringDecoder.fromRaw("")));

        }

        @Override
        public void onSplashLoadFail(@Nullable CSJAdError error) {
            StringBuilder builder = new StringBuilder();
            MessageBuilder.appendPrefix("", builder);
            // A null error is tolerated: the message and code are logged as null and onError
            // receives null.
            MessageBuilder.appendField(builder, error != null ? error.getMsg() : null, "");
            SdkLogger.logInfo(builder.append((Object) (error != null ? Integer.valueOf(error.getCode()) : null)).toString());
            AnalyticsReportKt.reportNoAd(outer.adType, AdType.PANGLE.mName);

            SplashAdapterBase.AdLoadListener adLoadListener = listener;
            String message = error != null ? error.getMsg() : null;
            SplashAdCallback splashAdCallback = (SplashAdCallback) adLoadListener;
            splashAdCallback.onError(message);
        }

        @Override
        public void onSplashRenderSuccess(@Nullable CSJSplashAd adView) {
            String message = ConfigDecoder.decode(StringDecoder.fromRaw(""));
            SdkLogger.logInfo(message);
            if (adView != null) {
                // The interaction listener is attached before the container is delivered, so show,
                // click and close events from the first display are caught.
                adView.setSplashAdListener(new SplashAdInteractionListener(this));
            }
            SplashAdLoader splashAdLoader = outer;
            AnalyticsReportKt.reportLoaded(splashAdLoader.adType, AdType.PANGLE.mName);

            SplashAdapterBase.AdLoadListener adLoadListener = listener;
            // adView may be null here; the container is still created and delivered.
            SplashAdContainer splashAdContainer = new SplashAdContainer(adView, outer.adType, index);
            // The callback's inner AdLoader.Listener must be set; if it is null the branch throws
            // and onAdReceived is not called, after the loaded report has already been sent.
            AdLoader.Listener listener = ((SplashAdCallback) adLoadListener).listener;
            if (listener == null) {
                Preconditions.throwStateError();
                throw null;
            }
            listener.onAdReceived(splashAdContainer);

        }

        @Override
        public void onSplashRenderFail(@Nullable CSJSplashAd adView, @Nullable CSJAdError error) {

        }

        private final class SplashAdInteractionListener implements CSJSplashAd.SplashAdListener {
            final SplashLoadCallback loadCallback;

            public SplashAdInteractionListener(SplashLoadCallback splashLoadCallback) {
                loadCallback = splashLoadCallback;
            }

            @Override
            public void onSplashAdShow(@Nullable CSJSplashAd ad) {
                // Presentation is reported before logging, on every show, even when ad is null.
                SplashAdLoader outer = loadCallback.outer;
                AnalyticsReportKt.reportPresent(outer.adType, AdType.PANGLE.mName);
                SdkLogger.logInfo(ConfigDecoder.decode(StringDecoder.fromRaw("")));
                if (ad != null) {
                    // With a non-null ad its mediation manager is required; the eCPM details of
                    // the shown ad are logged at debug level only when getShowEcpm returns one.
                    MediationBaseManager mediationManager = ad.getMediationManager();
                    Preconditions.requireState(mediationManager, ConfigDecoder.decode(StringDecoder.fromRaw("")));
                    MediationAdEcpmInfo showEcpm = mediationManager.getShowEcpm();
                    if (showEcpm != null) {
                        Preconditions.requireArgument(showEcpm, ConfigDecoder.decode(StringDecoder.fromRaw("")));
                        SdkLogger.logDebug(ConfigDecoder.decode(StringDecoder.fromRaw("")) + showEcpm.getSdkName()
                                + ConfigDecoder.decode(StringDecoder.fromRaw("")) + showEcpm.getCustomSdkName()
                                + ConfigDecoder.decode(StringDecoder.fromRaw("")) + ConfigDecoder.decode(StringDecoder.fromRaw("")) + showEcpm.getSlotId()
                                + ConfigDecoder.decode(StringDecoder.fromRaw("")) + showEcpm.getEcpm()
                                + ConfigDecoder.decode(StringDecoder.fromRaw("")) + showEcpm.getReqBiddingType()
                                + ConfigDecoder.decode(StringDecoder.fromRaw("")) + ConfigDecoder.decode(StringDecoder.fromRaw("")) + showEcpm.getErrorMsg()
                                + ConfigDecoder.decode(StringDecoder.fromRaw("")) + showEcpm.getRequestId()
                                + ConfigDecoder.decode(StringDecoder.fromRaw("")) + showEcpm.getRitType() + ConfigDecoder.decode(StringDecoder.fromRaw(""))
                                + ConfigDecoder.decode(StringDecoder.fromRaw("")) + showEcpm.getAbTestId()
                                + ConfigDecoder.decode(StringDecoder.fromRaw("")) + showEcpm.getScenarioId()
                                + ConfigDecoder.decode(StringDecoder.fromRaw("")) + showEcpm.getSegmentId() + ","
                                + ConfigDecoder.decode(StringDecoder.fromRaw("")) + showEcpm.getChannel()
                                + ConfigDecoder.decode(StringDecoder.fromRaw("")) + showEcpm.getSubChannel()
                                + ConfigDecoder.decode(StringDecoder.fromRaw("")) + showEcpm.getCustomData());
                    }
                }
            }

            @Override
            public void onSplashAdClick(@Nullable CSJSplashAd ad) {
                SdkLogger.logInfo(ConfigDecoder.decode(StringDecoder.fromRaw("")));

                SplashAdapterBase.AdLoadListener adLoadListener = loadCallback.listener;
                SplashAdCallback splashAdCallback = (SplashAdCallback) adLoadListener;
                // The caller's onClick runs before the click is reported.
                splashAdCallback.onClick();
                SplashAdLoader splashAdLoader = loadCallback.outer;
                AnalyticsReportKt.reportClick(splashAdLoader.adType, AdType.PANGLE.mName);
            }

            @Override
            public void onSplashAdClose(@Nullable CSJSplashAd ad, int closeType) {
                // closeType from the SDK is only logged; onClose and the close report happen for
                // every close type.
                SdkLogger.logInfo(ConfigDecoder.decode(StringDecoder.fromRaw("")) + closeType);
                SplashAdapterBase.AdLoadListener adLoadListener = loadCallback.listener;

                SplashAdCallback splashAdCallback = (SplashAdCallback) adLoadListener;
                splashAdCallback.onClose();
                SplashAdLoader splashAdLoader = loadCallback.outer;
                AnalyticsReportKt.reportClose(splashAdLoader.adType, AdType.PANGLE.mName);

            }
        }
    }
}

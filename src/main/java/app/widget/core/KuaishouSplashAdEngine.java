/*
 * Loads a splash-screen ad through the KsAdSDK load manager for one placement and adapts the SDK's
 * callbacks to the app's listener. loadAd first requires the SDK initializer to be ready; if it is
 * not, it starts initialization and reports an error, so that attempt loads nothing. It then
 * parses the slot config's ad unit id as a numeric slot and requests a splash ad. On success it
 * builds the ad view, wraps it in a SplashAdWrapper and hands it to the AdLoader listener held by
 * the SplashAdCallback. Each lifecycle step is also reported to analytics under the placement id
 * and the ad type name.
 */
package app.widget.core;

import android.content.Context;
import android.view.View;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class KuaishouSplashAdEngine extends SplashAdapterBase {

    /**
     * Placement id that serves as the key for every analytics report this engine sends.
     */
    @NotNull
    public final String placementId;

    /**
     * View built from the loaded ad; it stays null until onSplashScreenAdLoad receives an ad and
     * is replaced on each successful load.
     */
    @Nullable
    public View splashView;

    public KuaishouSplashAdEngine(@Nullable Context context, @Nullable AdSlotConfig.AdConfigListener listener, @NotNull String placementId) {
        super(context, listener);
        Preconditions.requireArgument(placementId, ConfigDecoder.decode(StringDecoder.decode("")));
        this.placementId = placementId;
    }

    @Override
    public void loadAd(@NotNull SplashAdapterBase.AdLoadListener listener, int timeoutMs) {
        Preconditions.requireArgument(listener, ConfigDecoder.decode(StringDecoder.decode("")));
        KsAdInitializer instance = KsAdInitializer.getInstance();
        if (instance == null) {
            Preconditions.throwStateError();
            throw null;
        }
        // When the SDK is not yet initialized, init is started with the current config and this
        // request fails at once with an error; a later call can load after init has finished.
        if (!instance.isInitialized()) {
            KsAdInitializer instance2 = KsAdInitializer.getInstance();
            if (instance2 == null) {
                Preconditions.throwStateError();
                throw null;
            }
            instance2.init(AdConfigManager.getConfig());
            String error = ConfigDecoder.decode(StringDecoder.decode(""));
            ((SplashAdCallback) listener).onError(error);
            return;
        }
        // A missing or malformed slot id leaves slotId at 0
        long slotId = 0L;
        try {
            String str = this.slotConfig.adUnitId;
            if (str != null) {
                slotId = Long.parseLong(str);
            } else {
                Preconditions.throwStateError();
                throw null;
            }
        } catch (Exception e) {
        }
        // A zero slot id, whether parsed or defaulted, ends the request with an error before any
        // request is reported to analytics.
        if (slotId == 0) {
            String error = ConfigDecoder.decode(StringDecoder.decode(""));
            ((SplashAdCallback) listener).onError(error);
            return;
        }
        // The request is counted only once a usable slot id exists, so config failures never
        // appear as requests.
        AnalyticsReportKt.reportRequest(this.placementId, AdType.KUAISHOU_SPLASH.mName);
        KsScene scene = new KsScene.Builder(slotId).build();
        KsLoadManager kuaishouAdvertisement = KsAdSDK.getLoadManager();
        if (kuaishouAdvertisement == null) {
            Preconditions.throwStateError();
            throw null;
        }
        // Results arrive asynchronously through this listener, and the load ends in either onError
        // or onSplashScreenAdLoad.
        kuaishouAdvertisement.loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, @NotNull String msg) {
                Preconditions.requireArgument(msg, ConfigDecoder.decode(StringDecoder.decode("")));
                SdkLogger.logInfo(ConfigDecoder.decode(StringDecoder.decode("")) + code + ConfigDecoder.decode(StringDecoder.decode("")) + msg);
                String placement = KuaishouSplashAdEngine.this.placementId;
                String errorString = String.valueOf(code);
                AnalyticsReportKt.reportNoAd(placement, AdType.KUAISHOU_SPLASH.mName);
                AdLoadListener adListener = listener;
                Preconditions.requireState(Locale.US, ConfigDecoder.decode(StringDecoder.decode("")));
                String error = String.format(Locale.US, ConfigDecoder.decode(StringDecoder.decode("")), code, msg);
                Preconditions.requireState(error, ConfigDecoder.decode(StringDecoder.decode("")));
                ((SplashAdCallback) adListener).onError(error);
            }

            @Override
            public void onRequestResult(int adNumber) {
            }

            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ad) {
                // A success callback with no ad object is handled as a no-fill: it is reported as
                // no-ad and sent to the listener as an error.
                if (ad == null) {
                    String placement = KuaishouSplashAdEngine.this.placementId;
                    String error = ConfigDecoder.decode(StringDecoder.decode(""));
                    AnalyticsReportKt.reportNoAd(placement, AdType.KUAISHOU_SPLASH.mName);
                    SdkLogger.logInfo(ConfigDecoder.decode(StringDecoder.decode("")));
                    AdLoadListener adListener = listener;
                    String msg = ConfigDecoder.decode(StringDecoder.decode(""));
                    ((SplashAdCallback) adListener).onError(msg);
                    return;
                }
                // The view is created with the engine's context and a listener that turns show,
                // click, end and skip events into analytics reports and SplashAdCallback calls.
                splashView = ad.getView(context, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                    @Override
                    public void onAdShowStart() {
                        // The start of presentation is only reported and logged; the listener is
                        // not notified.
                        AnalyticsReportKt.reportPresent(KuaishouSplashAdEngine.this.placementId, AdType.KUAISHOU_SPLASH.mName);
                        SdkLogger.logInfo(ConfigDecoder.decode(StringDecoder.decode("")));
                    }

                    @Override
                    public void onAdClicked() {
                        AnalyticsReportKt.reportClick(KuaishouSplashAdEngine.this.placementId, AdType.KUAISHOU_SPLASH.mName);
                        ((SplashAdCallback) listener).onAdClick();
                    }

                    @Override
                    public void onAdShowError(int errorCode, @NotNull String errorMsg) {
                        Preconditions.requireArgument(errorMsg, ConfigDecoder.decode(StringDecoder.decode("")));
                        SdkLogger.logInfo(ConfigDecoder.decode(StringDecoder.decode("")) + errorCode + ConfigDecoder.decode(StringDecoder.decode("")) + errorMsg);
                        AdLoadListener adListener = listener;
                        Preconditions.requireState(Locale.US, ConfigDecoder.decode(StringDecoder.decode("")));
                        String error = String.format(Locale.US, ConfigDecoder.decode(StringDecoder.decode("")), errorCode, errorMsg);
                        Preconditions.requireState(error, ConfigDecoder.decode(StringDecoder.decode("")));
                        ((SplashAdCallback) adListener).onError(error);
                    }

                    @Override
                    public void onAdShowEnd() {
                        // When the ad ends normally, a close is reported and onClose is called; a
                        // user skip instead goes through onSkippedAd to onSkip.
                        AnalyticsReportKt.reportClose(KuaishouSplashAdEngine.this.placementId, AdType.KUAISHOU_SPLASH.mName);
                        ((SplashAdCallback) listener).onClose();
                    }

                    @Override
                    public void onSkippedAd() {
                        AnalyticsReportKt.reportSkip(KuaishouSplashAdEngine.this.placementId, AdType.KUAISHOU_SPLASH.mName);
                        ((SplashAdCallback) listener).onSkip();
                    }

                    @Override
                    public void onDownloadTipsDialogShow() {
                    }

                    @Override
                    public void onDownloadTipsDialogDismiss() {
                    }

                    @Override
                    public void onDownloadTipsDialogCancel() {
                    }
                });

                // Loaded is reported only after the view exists and before the wrapper is handed
                // on.
                AnalyticsReportKt.reportLoaded(KuaishouSplashAdEngine.this.placementId, AdType.KUAISHOU_SPLASH.mName);

                AdLoadListener adListener = listener;
                SplashAdWrapper wrapper = new SplashAdWrapper(splashView, adListener);
                // The wrapper goes to the AdLoader listener stored on the SplashAdCallback, not to
                // the adapter listener itself, so that stored listener must be set before the load
                // completes.
                AdLoader.Listener callback = ((SplashAdCallback) adListener).listener;
                if (callback == null) {
                    Preconditions.throwStateError();
                    throw null;
                }
                callback.onAdReceived(wrapper);
            }
        });
    }
}

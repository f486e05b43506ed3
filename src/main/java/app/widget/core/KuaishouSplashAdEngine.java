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

    @NotNull
    public final String placementId;

    @Nullable
    public View splashView;

    public KuaishouSplashAdEngine(@Nullable Context context, @Nullable AdSlotConfig.AdConfigListener listener, @NotNull String placementId) {
        super(context, listener);
        Preconditions.requireArgument(placementId, StringResolver.resolve(StringDecoder.decode("")));
        this.placementId = placementId;
    }

    @Override
    public void loadAd(@NotNull SplashAdapterBase.AdLoadListener listener, int timeoutMs) {
        Preconditions.requireArgument(listener, StringResolver.resolve(StringDecoder.decode("")));
        KsAdInitializer instance = KsAdInitializer.getInstance();
        if (instance == null) {
            Preconditions.throwStateError();
            throw null;
        }
        if (!instance.isInitialized()) {
            KsAdInitializer instance2 = KsAdInitializer.getInstance();
            if (instance2 == null) {
                Preconditions.throwStateError();
                throw null;
            }
            instance2.init(AdConfigManager.getConfig());
            String error = StringResolver.resolve(StringDecoder.decode(""));
            ((SplashCallbackWrapper) listener).onError(error);
            return;
        }
        // A missing or malformed slot id leaves slotId at 0
        long slotId = 0L;
        try {
            String str = this.config.adUnitId;
            if (str != null) {
                slotId = Long.parseLong(str);
            } else {
                Preconditions.throwStateError();
                throw null;
            }
        } catch (Exception e) {
        }
        if (slotId == 0) {
            String error = StringResolver.resolve(StringDecoder.decode(""));
            ((SplashCallbackWrapper) listener).onError(error);
            return;
        }
        AnalyticsReportKt.logRequest(this.placementId, AdType.KUAISHOU_SPLASH.mName);
        KsScene scene = new KsScene.Builder(slotId).build();
        KsLoadManager kuaishouAdvertisement = KsAdSDK.getLoadManager();
        if (kuaishouAdvertisement == null) {
            Preconditions.throwStateError();
            throw null;
        }
        kuaishouAdvertisement.loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, @NotNull String msg) {
                Preconditions.requireArgument(msg, StringResolver.resolve(StringDecoder.decode("")));
                SdkLogger.logInfo(StringResolver.resolve(StringDecoder.decode("")) + code + StringResolver.resolve(StringDecoder.decode("")) + msg);
                String placement = KuaishouSplashAdEngine.this.placementId;
                String errorString = String.valueOf(code);
                AnalyticsReportKt.logFailure(placement, AdType.KUAISHOU_SPLASH.mName);
                AdLoadListener adListener = listener;
                Preconditions.requireState(Locale.US, StringResolver.resolve(StringDecoder.decode("")));
                String error = String.format(Locale.US, StringResolver.resolve(StringDecoder.decode("")), code, msg);
                Preconditions.requireState(error, StringResolver.resolve(StringDecoder.decode("")));
                ((SplashCallbackWrapper) adListener).onError(error);
            }

            @Override
            public void onRequestResult(int adNumber) {
            }

            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ad) {
                if (ad == null) {
                    String placement = KuaishouSplashAdEngine.this.placementId;
                    String error = StringResolver.resolve(StringDecoder.decode(""));
                    AnalyticsReportKt.logFailure(placement, AdType.KUAISHOU_SPLASH.mName);
                    SdkLogger.logInfo(StringResolver.resolve(StringDecoder.decode("")));
                    AdLoadListener adListener = listener;
                    String msg = StringResolver.resolve(StringDecoder.decode(""));
                    ((SplashCallbackWrapper) adListener).onError(msg);
                    return;
                }
                splashView = ad.getView(context, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                    @Override
                    public void onAdShowStart() {
                        AnalyticsReportKt.logShowStart(KuaishouSplashAdEngine.this.placementId, AdType.KUAISHOU_SPLASH.mName);
                        SdkLogger.logInfo(StringResolver.resolve(StringDecoder.decode("")));
                    }

                    @Override
                    public void onAdClicked() {
                        AnalyticsReportKt.logClick(KuaishouSplashAdEngine.this.placementId, AdType.KUAISHOU_SPLASH.mName);
                        ((SplashCallbackWrapper) listener).onAdClicked();
                    }

                    @Override
                    public void onAdShowError(int errorCode, @NotNull String errorMsg) {
                        Preconditions.requireArgument(errorMsg, StringResolver.resolve(StringDecoder.decode("")));
                        SdkLogger.logInfo(StringResolver.resolve(StringDecoder.decode("")) + errorCode + StringResolver.resolve(StringDecoder.decode("")) + errorMsg);
                        AdLoadListener adListener = listener;
                        Preconditions.requireState(Locale.US, StringResolver.resolve(StringDecoder.decode("")));
                        String error = String.format(Locale.US, StringResolver.resolve(StringDecoder.decode("")), errorCode, errorMsg);
                        Preconditions.requireState(error, StringResolver.resolve(StringDecoder.decode("")));
                        ((SplashCallbackWrapper) adListener).onError(error);
                    }

                    @Override
                    public void onAdShowEnd() {
                        AnalyticsReportKt.logShowEnd(KuaishouSplashAdEngine.this.placementId, AdType.KUAISHOU_SPLASH.mName);
                        ((SplashCallbackWrapper) listener).onAdShowEnd();
                    }

                    @Override
                    public void onSkippedAd() {
                        AnalyticsReportKt.logSkip(KuaishouSplashAdEngine.this.placementId, AdType.KUAISHOU_SPLASH.mName);
                        ((SplashCallbackWrapper) listener).onAdSkipped();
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

                AnalyticsReportKt.logLoad(KuaishouSplashAdEngine.this.placementId, AdType.KUAISHOU_SPLASH.mName);

                AdLoadListener adListener = listener;
                SplashAdWrapper wrapper = new SplashAdWrapper(splashView, adListener);
                SplashAdRequest.Callback callback = ((SplashCallbackWrapper) adListener).requestListener;
                if (callback == null) {
                    Preconditions.throwStateError();
                    throw null;
                }
                callback.onAdLoaded(wrapper);
            }
        });
    }
}

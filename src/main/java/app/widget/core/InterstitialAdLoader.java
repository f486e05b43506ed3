/*
 * Loads an interstitial ad through the KsAdSDK load manager and reports the outcome to a
 * FullScreenListener. loadAd checks its arguments, then turns away an empty or non-numeric ad unit
 * id from config and an uninitialised KsAdInitializer by calling onAdFailed with INVALID_PARAM.
 * Otherwise it builds a KsScene from the numeric position id and requests the ad. SDK errors and
 * empty results come back as LOAD_FAIL. A successful load attaches a KsInterstitialListener to the
 * first ad and passes a KsInterstitialAdWrapper to onAdLoaded.
 */
package app.widget.core;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 插屏广告加载器
 */
public final class InterstitialAdLoader extends BaseAdLoader {

    /**
     * Passes the context and config listener straight to BaseAdLoader; both may be null here.
     */
    public InterstitialAdLoader(@Nullable Context context, @Nullable AdSlotConfig.AdConfigListener listener) {
        super(context, listener);
    }

    /**
     * Only reports INTERSTITIAL as the type this loader serves; no SDK object is built here.
     */
    @Override
    @NotNull
    public AdType createAd() {
        return AdType.INTERSTITIAL;
    }

    @Override
    public void loadAd(@NotNull final AdRequest request, @NotNull final FullScreenListener listener) {
        // Both arguments are checked up front, so every later callback path uses request and
        // listener without further null checks.
        Preconditions.requireArgument(request, StringDecryptor.decode(StringDecoder.decrypt("")));
        Preconditions.requireArgument(listener, StringDecryptor.decode(StringDecoder.decrypt("")));

        // TextUtils.isEmpty covers both null and "", so a missing ad unit id is reported as
        // INVALID_PARAM and nothing is requested from the SDK.
        if (TextUtils.isEmpty(config.adUnitId)) {
            ErrorInfo errorInfo = new ErrorInfo(request, AdType.INTERSTITIAL, AdErrorType.INVALID_PARAM,
                    StringDecryptor.decode(StringDecoder.decrypt("")));
            listener.onAdFailed(errorInfo);
            return;
        }

        KsAdInitializer ksAdInit = KsAdInitializer.getInstance();
        if (ksAdInit == null) {
            // A missing initializer instance goes to Preconditions.throwStateError instead of
            // being reported to the listener.
            Preconditions.throwStateError();
            throw null;
        }
        // When the SDK is not yet initialised, init is started with AdConfigManager's config but
        // this request still fails with INVALID_PARAM, so a later loadAd call is needed to get an
        // ad.
        if (!ksAdInit.isInitialized()) {
            KsAdInitializer ksAdInit2 = KsAdInitializer.getInstance();
            if (ksAdInit2 == null) {
                Preconditions.throwStateError();
                throw null;
            }
            ksAdInit2.init(AdConfigManager.getConfig());
            ErrorInfo errorInfo2 = new ErrorInfo(request, AdType.INTERSTITIAL, AdErrorType.INVALID_PARAM,
                    StringDecryptor.decode(StringDecoder.decrypt("")));
            listener.onAdFailed(errorInfo2);
            return;
        }

        // Any parse error leaves posId at 0. An id such as "abc", or one too large for a long,
        // therefore lands in the same INVALID_PARAM branch as a literal "0".
        long posId = 0;
        try {
            posId = Long.parseLong(config.adUnitId);
        } catch (Exception ignored) {
        }

        if (posId == 0) {
            ErrorInfo errorInfo3 = new ErrorInfo(request, AdType.INTERSTITIAL, AdErrorType.INVALID_PARAM,
                    StringDecryptor.decode(StringDecoder.decrypt("")));
            listener.onAdFailed(errorInfo3);
            return;
        }

        DebugLog2.logInfo(StringDecryptor.decode(StringDecoder.decrypt("")) + posId);

        // The numeric position id is the only setting put on the scene.
        KsScene scene = new KsScene.Builder(posId).build();
        KsLoadManager ksLoadManager = KsAdSDK.getLoadManager();
        if (ksLoadManager == null) {
            Preconditions.throwStateError();
            throw null;
        }
        // The callbacks below report to the request and listener captured from loadAd and may run
        // after loadAd has returned.
        ksLoadManager.loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, @NotNull String message) {
                // SDK errors become LOAD_FAIL with the SDK message appended to the error text; the
                // numeric code is only logged.
                Preconditions.requireArgument(message, StringDecryptor.decode(StringDecoder.decrypt("")));
                DebugLog2.logInfo(StringDecryptor.decode(StringDecoder.decrypt("")) + code + StringDecryptor.decode(StringDecoder.decrypt("")) + message);
                AdEventListener adEventListener = listener;
                AdRequest adRequest = request;
                AdType adType = AdType.INTERSTITIAL;
                AdErrorType adError2 = AdErrorType.LOAD_FAIL;
                adEventListener.onAdFailed(new ErrorInfo(adRequest, adType, adError2, StringDecryptor.decode(StringDecoder.decrypt("")) + message));
            }

            @Override
            public void onInterstitialAdLoad(@Nullable List<? extends KsInterstitialAd> adList) {
                // A load callback with a null or empty list is still a failure for the caller and
                // is reported as LOAD_FAIL.
                if (adList == null || adList.isEmpty()) {
                    AdErrorType adError2 = AdErrorType.LOAD_FAIL;

                    StringBuilder builder = new StringBuilder();
                    StringBuilderUtil.appendMessage("", builder);
                    DebugLog2.logInfo(builder.append(adError2).append(StringDecryptor.decode(StringDecoder.decrypt(""))).toString());

                    AdEventListener adEventListener = listener;
                    AdRequest adRequest = request;
                    AdType adType = AdType.INTERSTITIAL;
                    AdErrorType adError22 = AdErrorType.LOAD_FAIL;
                    adEventListener.onAdFailed(new ErrorInfo(adRequest, adType, adError22, StringDecryptor.decode(StringDecoder.decrypt(""))));
                    return;
                }
                DebugLog2.logInfo(StringDecryptor.decode(StringDecoder.decrypt("")));
                // Only the first ad is used; any further ads in the list are dropped.
                KsInterstitialAd interstitialAd = adList.get(0);
                // The interaction listener is attached before onAdLoaded, so events raised once
                // the caller shows the ad reach the same FullScreenListener.
                interstitialAd.setAdInteractionListener(new KsInterstitialListener(listener));
                listener.onAdLoaded(new KsInterstitialAdWrapper(interstitialAd));
            }

            @Override
            public void onRequestResult(int code) {
                // The request result code is neither used nor forwarded; this callback only logs.
                DebugLog2.logInfo(StringDecryptor.decode(StringDecoder.decrypt("")));
            }
        });
    }
}

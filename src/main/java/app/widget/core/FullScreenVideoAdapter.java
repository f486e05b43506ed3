/*
 * Loads a full-screen video ad through the ad SDK for the configured ad unit and reports the
 * outcome to a FullScreenListener. loadAd checks the config's ad unit id and the shared
 * initializer's ready flag. Only when both pass does it build an ad slot and hand a
 * FullScreenLoadCallback to the SDK; otherwise it reports INVALID_CONFIG at once. On success the
 * callback stores the ad on the adapter, attaches a FullScreenInteractionListener that forwards
 * show, click and close events, and passes a FullScreenVideoShow wrapper to onAdLoaded. SDK error
 * codes are mapped to AdErrorType values before onAdFailed is called.
 */
package app.widget.core;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

import java.util.Random;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FullScreenVideoAdapter extends BaseAdLoader {

    public int randomBound = 12333;
    /**
     * Set by the load callback when the SDK delivers an ad, so a later load replaces an earlier
     * one.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Ties one load call to its request and listener, so both the success path and the error path
     * report against the same request.
     */
    public final class FullScreenLoadCallback implements TTAdNative.FullScreenVideoAdListener {

        public final AdRequest request;
        public final FullScreenListener listener;
        public final FullScreenVideoAdapter adapter;
        /**
         * Forwards playback events of a loaded ad to the owning callback's listener.
         * Video-complete and skip events are ignored.
         */
        public final class FullScreenInteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

            public final FullScreenLoadCallback loadCallback;

            @Override
            public void onAdShow() {
                loadCallback.listener.onShow();
                FullScreenLoadCallback callback = loadCallback;
                String slotId = callback.request.slotId;
                String adName = AdType.FULL_SCREEN_VIDEO.mName;
                String adUnitId = callback.adapter.config.adUnitId;
                // Records the show as an event keyed by the request's slot id and the full-screen
                // ad type name.
                StorageHelper.logPairEvent(slotId, adName);
            }

            @Override
            public void onAdVideoBarClick() {
                loadCallback.listener.onAdClicked();
            }

            @Override
            public void onAdClose() {
                loadCallback.listener.onAdClosed();
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onSkippedVideo() {
            }

            public FullScreenInteractionListener(FullScreenLoadCallback loadCallback) {
                this.loadCallback = loadCallback;
            }
        }

        @Override
        public void onFullScreenVideoAdLoad(@NotNull TTFullScreenVideoAd ad) {
            Preconditions.requireArgument(ad, ConfigDecoder.decode(StringDecoder.decode("")));
            SdkLogger.logDebug(ConfigDecoder.decode(StringDecoder.decode("")));
            // The ad is stored on the adapter before its interaction listener is attached, so the
            // adapter holds it as soon as it arrives.
            this.adapter.fullScreenVideoAd = ad;
            ad.setFullScreenVideoAdInteractionListener(new FullScreenInteractionListener(this));
            TTFullScreenVideoAd loadedAd = this.adapter.fullScreenVideoAd;
            // Reads the adapter field back instead of using the parameter, and notifies the
            // listener only when that field is non-null.
            if (loadedAd != null) {
                FullScreenVideoShow show = new FullScreenVideoShow(loadedAd);
                this.listener.onAdLoaded(show);
            }

        }

        @Override
        public void onFullScreenVideoCached() {
        }

        @Override
        public void onFullScreenVideoCached(@NotNull TTFullScreenVideoAd ad) {
            Preconditions.requireArgument(ad, ConfigDecoder.decode(StringDecoder.decode("")));
        }

        @Override
        public void onError(int code, @NotNull String message) {
            Preconditions.requireArgument(message, ConfigDecoder.decode(StringDecoder.decode("")));
            SdkLogger.logDebug((ConfigDecoder.decode(StringDecoder.decode("")) + code) + ConfigDecoder.decode(StringDecoder.decode("")) + message);
            ErrorInfo tmp;
            // Maps SDK codes as follows: -8 to TOO_FREQUENT, -2 to NETWORK_ERROR, 20001 to
            // NO_FILL, 40004 to INVALID_CONFIG, and anything else to ERROR_UNKNOWN. For example,
            // code 20001 yields a NO_FILL error.
            switch(code) {
                case -8:
                    tmp = new ErrorInfo(this.request, AdType.FULL_SCREEN_VIDEO, AdErrorType.TOO_FREQUENT, ConfigDecoder.decode(StringDecoder.decode("")));
                    break;
                case -2:
                    tmp = new ErrorInfo(this.request, AdType.FULL_SCREEN_VIDEO, AdErrorType.NETWORK_ERROR, ConfigDecoder.decode(StringDecoder.decode("")));
                    break;
                case 20001:
                    tmp = new ErrorInfo(this.request, AdType.FULL_SCREEN_VIDEO, AdErrorType.NO_FILL, ConfigDecoder.decode(StringDecoder.decode("")));
                    break;
                case 40004:
                    tmp = new ErrorInfo(this.request, AdType.FULL_SCREEN_VIDEO, AdErrorType.INVALID_CONFIG, ConfigDecoder.decode(StringDecoder.decode("")));
                    break;
                default:
                    tmp = new ErrorInfo(this.request, AdType.FULL_SCREEN_VIDEO, AdErrorType.ERROR_UNKNOWN, ConfigDecoder.decode(StringDecoder.decode("")));
            }

            // The raw code is kept as text in extra, so the SDK's own code survives the mapping;
            // for example, an unknown code 5 gives ERROR_UNKNOWN with extra "5".
            tmp.extra = String.valueOf(code);
            this.listener.onAdFailed(tmp);
        }

        public FullScreenLoadCallback(FullScreenVideoAdapter adapter1, AdRequest request1, BaseAdLoader.FullScreenListener listener1) {
            this.adapter = adapter1;
            this.request = request1;
            this.listener = listener1;
        }
    }

    @Override
    @NotNull
    public AdType createAd() {
        return AdType.FULL_SCREEN_VIDEO;
    }

    @Override
    public void loadAd(@NotNull AdRequest request, @NotNull FullScreenListener listener) {
        Preconditions.requireArgument(request, ConfigDecoder.decode(StringDecoder.decode("")));
        Preconditions.requireArgument(listener, ConfigDecoder.decode(StringDecoder.decode("")));
        StringBuilder builder = new StringBuilder();
        MessageBuilder.append("", builder);
        String msg = builder.append(this.config).toString();
        SdkLogger.logDebug(msg);
        // TextUtils.isEmpty treats null and "" alike, so a missing ad unit id skips the SDK and
        // falls through to the INVALID_CONFIG report below.
        if (!TextUtils.isEmpty(this.config.adUnitId)) {
            AdSdkInitializer sdkState = AdSdkInitializer.getInstance();
            Boolean sdkReady;
            // With no initializer instance the flag stays null. A null flag, whether from a
            // missing instance or an unset field, ends in a state error rather than a load.
            if (sdkState != null) {
                sdkReady = sdkState.sdkReady;
            } else {
                sdkReady = null;
            }

            if (sdkReady == null) {
                Preconditions.throwStateError();
                throw null;
            }
            // Only a true flag starts a load; false falls through to the same INVALID_CONFIG
            // failure as an empty ad unit id.
            if (sdkReady) {
                TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(AppContextHolder2.getCurrentActivity());
                // Orientation 1 is passed as given. The mediation slot starts muted at volume 0.7
                // with bid notification off.
                AdSlot mSlot = new AdSlot.Builder().setCodeId(this.config.adUnitId).setOrientation(1).setMediationAdSlot((new MediationAdSlot.Builder().setMuted(true).setVolume(0.7F).setBidNotify(false)).build()).build();
                adNative.loadFullScreenVideoAd(mSlot, new FullScreenLoadCallback(this, request, listener));
                // Returns right after handing off, so the failure path below runs only when no
                // load was started.
                return;
            }
        }

        SdkLogger.logDebug(ConfigDecoder.decode(StringDecoder.decode("")));
        ErrorInfo error = new ErrorInfo(request, AdType.FULL_SCREEN_VIDEO, AdErrorType.INVALID_CONFIG, ConfigDecoder.decode(StringDecoder.decode("")));
        listener.onAdFailed(error);
        final Random random = new Random();
        random.nextInt(random.nextInt(randomBound) > 10 ? 12 : 11122);
    }
    /**
     * Passes context and config listener to BaseAdLoader, which supplies the config that loadAd
     * reads.
     */
    public FullScreenVideoAdapter(@Nullable Context context, @Nullable AdSlotConfig.AdConfigListener listener) {
        super(context, listener);
    }

}

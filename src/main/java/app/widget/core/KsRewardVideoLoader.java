/*
 * Loads one reward video through KsAdSDK's load manager and drives the FullScreenAdLoader
 * callbacks from the results. `load` first checks that the SDK initializer is ready and that the
 * configured ad unit id parses to a non-zero number, then requests the ad with
 * RewardVideoLoadListener. The first non-empty result stores its first ad in rewardVideoAd,
 * guarded by adLoaded, and isValid reports whether that field is set. `release` shows the stored
 * ad on the resumed activity with RewardInteractionListener attached; that listener records
 * rewardVerified and reports it when the page is dismissed.
 */
package app.widget.core;

import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class KsRewardVideoLoader extends FullScreenAdLoader {
    @NotNull
    public final AdType adType;
    /**
     * Flips to true when the first ad list is accepted. Because getAndSet is atomic, any later
     * load callback, on any thread, leaves rewardVideoAd unchanged.
     */
    public final AtomicBoolean adLoaded;
    public KsRewardVideoAd rewardVideoAd;
    /**
     * Set to true by onRewardVerify and never reset in this class. Its current value is what
     * dismissal reports.
     */
    public boolean rewardVerified;

    /**
     * Turns load-manager results into loader calls. An error becomes a formatted message via
     * onAdMessage, and a non-empty list becomes the stored ad.
     */
    public final class RewardVideoLoadListener extends RewardVideoListenerBase {
        @Override
        public void onError(int i, @NotNull String str) {
            Preconditions.requireParameter(str, StringDecryptor.decode(StringDecoder.decode("")));
            SdkLogger.logInfo(StringDecryptor.decode(StringDecoder.decode("")) + i + StringDecryptor.decode(StringDecoder.decode("")) + str);
            FullScreenAdLoader expirableAdBase = KsRewardVideoLoader.this;
            Locale locale = Locale.US;
            Preconditions.requireState(locale, StringDecryptor.decode(StringDecoder.decode("")));
            // Formatting with Locale.US keeps the error code in ASCII digits whatever the device
            // locale is.
            String format = String.format(locale, StringDecryptor.decode(StringDecoder.decode("")), Arrays.copyOf(new Object[]{Integer.valueOf(i), str}, 2));
            Preconditions.requireState(format, StringDecryptor.decode(StringDecoder.decode("")));
            expirableAdBase.onAdMessage(format);
        }

        @Override
        public void onRewardVideoAdLoad(@Nullable List<? extends KsRewardVideoAd> ksRewardVideoAdList) {
            SdkLogger.logInfo(StringDecryptor.decode(StringDecoder.decode("")));
            // A null or empty list is only reported as a message. Nothing is stored, so isValid
            // stays false.
            if (ksRewardVideoAdList == null || ksRewardVideoAdList.isEmpty()) {
                KsRewardVideoLoader.this.onAdMessage(StringDecryptor.decode(StringDecoder.decode("")));
            } else if (!KsRewardVideoLoader.this.adLoaded.getAndSet(true)) {
                KsRewardVideoLoader.this.rewardVideoAd = (KsRewardVideoAd) ksRewardVideoAdList.get(0);
                KsRewardVideoLoader loader = KsRewardVideoLoader.this;
                // The loader passes itself to onAdError only after rewardVideoAd has been
                // assigned.
                loader.onAdError(loader);
            }
        }
    }

    /**
     * Forwards playback events. A click goes to onADClick, play start goes to onADShow, and
     * dismissal reports whether the reward was verified. The remaining events are only logged or
     * ignored.
     */
    public final class RewardInteractionListener extends RewardVerifyListener {
        RewardInteractionListener() {
        }

        @Override
        public void onExtraRewardVerify(int i) {
        }

        @Override
        public void onAdClicked() {
            SdkLogger.logInfo(StringDecryptor.decode(StringDecoder.decode("")));
            KsRewardVideoLoader.this.onADClick();
        }

        @Override
        public void onPageDismiss() {
            SdkLogger.logInfo(StringDecryptor.decode(StringDecoder.decode("")));
            KsRewardVideoLoader loader = KsRewardVideoLoader.this;
            // A page closed before onRewardVerify fires reports false here.
            loader.onAdStateChanged(loader.rewardVerified);
        }

        @Override
        public void onRewardVerify() {
            KsRewardVideoLoader.this.rewardVerified = true;
            SdkLogger.logInfo(StringDecryptor.decode(StringDecoder.decode("")));
        }

        @Override
        public void onVideoPlayEnd() {
            SdkLogger.logInfo(StringDecryptor.decode(StringDecoder.decode("")));
        }

        @Override
        public void onVideoPlayError(int i, int i2) {
            SdkLogger.logInfo(StringDecryptor.decode(StringDecoder.decode("")));
        }

        @Override
        public void onVideoPlayStart() {
            SdkLogger.logInfo(StringDecryptor.decode(StringDecoder.decode("")));
            KsRewardVideoLoader.this.onADShow();
        }

        @Override
        public void onVideoSkipToEnd(long j) {
        }
    }

    /**
     * adLoaded starts false, so the first non-empty load callback is the one accepted.
     */
    public KsRewardVideoLoader(@NotNull Context context, @NotNull AdSlotConfig.AdConfigListener adConfigListener, @NotNull AdType adType) {
        super(context, adConfigListener);
        Preconditions.requireParameter(context, StringDecryptor.decode(StringDecoder.decode("")));
        Preconditions.requireParameter(adConfigListener, StringDecryptor.decode(StringDecoder.decode("")));
        Preconditions.requireParameter(adType, StringDecryptor.decode(StringDecoder.decode("")));
        this.adType = adType;
        this.adLoaded = new AtomicBoolean(false);
    }

    @Override
    @NotNull
    public AdType getAdInfo() {
        return this.adType;
    }

    @Override
    public void load() {
        // onAdLoaded runs before every check, so it is called even when this attempt stops without
        // a request.
        onAdLoaded();
        KsAdInitializer ksAdInitializer = KsAdInitializer.getInstance();
        if (ksAdInitializer == null) {
            Preconditions.throwNpe();
            throw null;
        }
        // If the SDK is not initialized, initialization is started with the current config and
        // this call ends with a message. No ad request is made on this call.
        if (!ksAdInitializer.isInitialized()) {
            KsAdInitializer ksAdInitializer2 = KsAdInitializer.getInstance();
            if (ksAdInitializer2 == null) {
                Preconditions.throwNpe();
                throw null;
            }
            ksAdInitializer2.init(AdConfigManager.getConfig());
            onAdMessage(StringDecryptor.decode(StringDecoder.decode("")));
            return;
        }
        long parseLong;
        // A missing or non-numeric unit id falls back to 0, and 0 is then rejected. For example,
        // "12345" gives 12345 and a request, while "abc", null or "0" all end with a message.
        try {
            parseLong = Long.parseLong(this.config.adUnitId);
        } catch (Exception unused) {
            parseLong = 0;
        }
        if (parseLong == 0) {
            onAdMessage(StringDecryptor.decode(StringDecoder.decode("")));
            return;
        }
        SdkLogger.logInfo(StringDecryptor.decode(StringDecoder.decode("")) + parseLong);
        // The scene is built from the parsed unit id alone.
        KsScene build = new KsScene.Builder(parseLong).build();
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        if (loadManager == null) {
            Preconditions.throwNpe();
            throw null;
        }
        loadManager.loadRewardVideoAd(build, new RewardVideoLoadListener());
    }

    @Override
    public boolean isValid() {
        // Becomes true once a load callback has stored an ad. Nothing in this class clears the
        // field.
        return this.rewardVideoAd != null;
    }

    @Override
    public void release() {
        StringBuilder sb = new StringBuilder();
        StringBuilderUtil.appendTo("", sb);
        sb.append(this.rewardVideoAd);
        SdkLogger.logDebug(sb.toString());
        SdkLogger.logDebug(StringDecryptor.decode(StringDecoder.decode("")) + AppContextHolder2.getResumedActivity());
        // Nothing is shown when no ad has been stored.
        if (this.rewardVideoAd != null && 1 != 0) {
            KsRewardVideoAd ksRewardVideoAd = this.rewardVideoAd;
            if (ksRewardVideoAd == null) {
                Preconditions.throwNpe();
                throw null;
            }
            // The interaction listener is attached before showing, so start, click, reward and
            // dismiss events from this display reach the loader.
            ksRewardVideoAd.setRewardAdInteractionListener(new RewardInteractionListener());
            KsRewardVideoAd ksRewardVideoAd2 = this.rewardVideoAd;
            if (ksRewardVideoAd2 == null) {
                Preconditions.throwNpe();
                throw null;
            }
            // The ad is shown on whichever activity AppContextHolder2 reports as resumed at this
            // moment.
            ksRewardVideoAd2.showRewardVideoAd(AppContextHolder2.getResumedActivity(), null);
        }
    }
}
